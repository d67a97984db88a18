/*
 * Stores Capacity values through ServerProtocolDao. save obtains database handles from ApiCall and
 * flatMaps each one into saveIn, which writes the list as an array inside map and then emits the
 * list it received.
 */
package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ServerProtocolDao;
import app.server.value.Capacity;

import rx.Observable;

import java.util.List;

public class ProtocolListSaver {
    private final ApiCall session;
    private final ServerProtocolDao protocolRepository;

    public ProtocolListSaver(ApiCall session, ServerProtocolDao protocolRepository) {
        this.session = session;
        this.protocolRepository = protocolRepository;
    }

    public Observable<List<Capacity>> save(List<Capacity> capacities) {
        return session
                .getDatabase()
                .flatMap((Database2 tx) -> saveIn(tx, capacities));
    }

    /**
     * The store call runs inside map, so it runs per subscription; if it throws, the Observable
     * ends with that error and the list is not emitted.
     */
    public Observable<List<Capacity>> saveIn(Database2 tx, List<Capacity> capacities) {
        return Observable
                .just(capacities)
                .map((List<Capacity> protocolList) -> {
                    protocolRepository.store(tx, protocolList.toArray(new Capacity[protocolList.size()]));
                    return protocolList;
                });
    }
}
