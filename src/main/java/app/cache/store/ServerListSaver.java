/*
 * Stores Pop entries through PopDao. save gets database handles from ApiCall and flatMaps each one
 * into saveIn, which writes the list as an array inside map and afterwards emits the same list.
 */
package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.PopDao;
import app.core.server.model.Pop;

import rx.Observable;

import java.util.List;

public class ServerListSaver {
    private final ApiCall session;
    private final PopDao serverListRepository;

    public ServerListSaver(PopDao serverListRepository, ApiCall session) {
        this.session = session;
        this.serverListRepository = serverListRepository;
    }

    public Observable<List<Pop>> save(List<Pop> ccList) {
        return session
                .getDatabase()
                .flatMap((Database2 tx) -> saveIn(tx, ccList));
    }

    /**
     * Usable directly when a Database2 is already at hand; a failing store call becomes an error
     * signal instead of emitting the list.
     */
    public Observable<List<Pop>> saveIn(Database2 tx, List<Pop> ccList) {
        return Observable
                .just(ccList)
                .map((List<Pop> cc) -> {
                    serverListRepository.store(tx, cc.toArray(new Pop[cc.size()]));
                    return cc;
                });
    }
}
