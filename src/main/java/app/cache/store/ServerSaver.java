package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.PingDao;
import app.model.Ping;

import j.h_2;

public class ServerSaver {
    private final PingDao serverRepository;
    private final ApiCall session;

    public ServerSaver(ApiCall session, PingDao serverRepository) {
        this.serverRepository = serverRepository;
        this.session = session;
    }

    /**
     * Stores one Ping by wrapping it in a one-element array, the shape the repository's store call
     * takes.
     */
    private h_2<Ping> saveOne(Database2 t, Ping cc1) {
        return h_2.c(cc1).b((Ping cc) -> {
            serverRepository.store(t, new Ping[]{cc});
        });
    }

    public h_2<Ping> save(Ping cc) {
        return session
                .database()
                .c((Database2 tx) -> saveOne(tx, cc));
    }
}
