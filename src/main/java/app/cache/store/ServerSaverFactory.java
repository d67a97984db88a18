package app.cache.store;

import app.database.ApiCall;
import app.db.query.PingDao;

import d.a.b_2;

import g.a.a_2;

/**
 * Creates a new ServerSaver per get(). The session goes first, matching the ServerSaver
 * constructor's order.
 */
public final class ServerSaverFactory implements b_2<ServerSaver> {
    private final a_2<ApiCall> sessionProvider;
    private final a_2<PingDao> serverRepositoryProvider;

    public ServerSaverFactory(a_2<ApiCall> sessionProvider, a_2<PingDao> serverRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    public static ServerSaverFactory create(a_2<ApiCall> sessionProvider, a_2<PingDao> serverRepositoryProvider) {
        return new ServerSaverFactory(sessionProvider, serverRepositoryProvider);
    }

    @Override
    public ServerSaver get() {
        return new ServerSaver(
                sessionProvider.get(),
                serverRepositoryProvider.get());
    }
}
