package app.cache.store;

import app.database.ApiCall;
import app.db.query.PopDao;

import d.a.b_2;

import g.a.a_2;

/**
 * Supplies a new ServerListSaver per get(). Providers are read repository first, then session,
 * which is the order the ServerListSaver constructor expects.
 */
public final class ServerListSaverFactory implements b_2<ServerListSaver> {
    private final a_2<PopDao> serverListRepositoryProvider;
    private final a_2<ApiCall> sessionProvider;

    public ServerListSaverFactory(a_2<PopDao> serverListRepositoryProvider, a_2<ApiCall> sessionProvider) {

        this.serverListRepositoryProvider = serverListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ServerListSaverFactory create(a_2<PopDao> serverListRepositoryProvider, a_2<ApiCall> sessionProvider) {
        return new ServerListSaverFactory(serverListRepositoryProvider, sessionProvider);
    }

    @Override
    public ServerListSaver get() {
        return new ServerListSaver(
                serverListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
