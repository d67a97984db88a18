/*
 * Stores single Ping values. save takes each database handle that ApiCall emits and flatMaps it
 * into saveOne, which wraps the Ping in a one-element array for PingDao.store and re-emits it.
 */
package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.PingDao;
import app.core.server.model.Ping;

import rx.Observable;

public class ServerSaver {
    private final PingDao serverRepository;
    private final ApiCall session;

    public ServerSaver(ApiCall session, PingDao serverRepository) {
        this.serverRepository = serverRepository;
        this.session = session;
    }

    /**
     * Kept private, so every write goes through save and its handle lookup.
     */
    private Observable<Ping> saveOne(Database2 t, Ping cc1) {
        return Observable.just(cc1).doOnNext((Ping cc) -> {
            serverRepository.store(t, new Ping[]{cc});
        });
    }

    public Observable<Ping> save(Ping cc) {
        return session
                .getDatabase()
                .flatMap((Database2 tx) -> saveOne(tx, cc));
    }
}
