/*
 * Stores a list of Server entities through ServerStore.storeAll. save gets database handles from
 * ApiCall and flatMaps each one into saveIn, which writes the list as one array in doOnNext and
 * passes the list on unchanged.
 */
package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ServerStore;
import app.core.server.model.Server;

import rx.Observable;

import java.util.List;

public class ServerEntityListSaver {
    private final ServerStore serverEntityListRepository;
    private final ApiCall session;

    public ServerEntityListSaver(ServerStore serverEntityListRepository, ApiCall session) {
        this.serverEntityListRepository = serverEntityListRepository;
        this.session = session;
    }

    public Observable<List<Server>> save(List<Server> serverList) {
        return session
                .getDatabase()
                .flatMap((Database2 tx) -> saveIn(tx, serverList));
    }

    /**
     * The lambda reads serverList from the enclosing call rather than its own parameter; both are
     * the same object, because just emits that list. An empty list is stored as a zero-length
     * array.
     */
    public Observable<List<Server>> saveIn(Database2 tx, List<Server> serverList) {
        return Observable
                .just(serverList)
                .doOnNext((List<Server> it) -> {
                    serverEntityListRepository.storeAll(tx, serverList.toArray(new Server[serverList.size()]));
                });
    }
}
