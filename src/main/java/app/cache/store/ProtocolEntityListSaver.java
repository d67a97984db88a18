/*
 * Stores a list of Protocol entities through ProtocolStore. save obtains database handles from
 * ApiCall and delegates to saveIn, which writes the whole list as one array and re-emits the list
 * unchanged.
 */
package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ProtocolStore;
import app.core.server.model.Protocol;

import rx.Observable;

import java.util.List;

public class ProtocolEntityListSaver {
    private final ApiCall session;
    private final ProtocolStore protocolListRepository;

    public ProtocolEntityListSaver(ProtocolStore protocolListRepository, ApiCall session) {
        this.session = session;
        this.protocolListRepository = protocolListRepository;
    }

    public Observable<List<Protocol>> save(List<Protocol> protocolList) {
        return session
                .getDatabase()
                .flatMap((Database2 tx) -> saveIn(tx, protocolList));
    }

    /**
     * Callable directly when a Database2 is already held, so several saves can share one handle;
     * the write sits in doOnNext and so happens only on subscription, and an empty list is passed
     * as a zero-length array.
     */
    public Observable<List<Protocol>> saveIn(Database2 tx, List<Protocol> protocolList) {
        return Observable
                .just(protocolList)
                .doOnNext((List<Protocol> it) -> {
                    protocolListRepository.store(tx, it.toArray(new Protocol[it.size()]));
                });
    }

}
