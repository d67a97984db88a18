package app.cache.mapper;

import app.cache.store.ServerEntityListSaver;
import app.database.ApiCall;
import app.db.query.ServerStore;

import d.a.b_2;

import g.a.a_2;

/**
 * This factory sits in the same package as ServerJsonMapper because that constructor is
 * package-private. Each get() builds a new mapper from the session, list saver and repository
 * providers, in that order.
 */
public final class ServerJsonMapperFactory implements b_2<ServerJsonMapper> {
    private final a_2<ApiCall> sessionProvider;
    private final a_2<ServerEntityListSaver> serverListSaverProvider;
    private final a_2<ServerStore> serverRepositoryProvider;

    public ServerJsonMapperFactory(a_2<ApiCall> sessionProvider, a_2<ServerEntityListSaver> serverListSaverProvider, a_2<ServerStore> serverRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.serverListSaverProvider = serverListSaverProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    public static ServerJsonMapperFactory create(a_2<ApiCall> sessionProvider, a_2<ServerEntityListSaver> serverListSaverProvider, a_2<ServerStore> serverRepositoryProvider) {
        return new ServerJsonMapperFactory(sessionProvider, serverListSaverProvider, serverRepositoryProvider);
    }

    @Override
    public ServerJsonMapper get() {
        return new ServerJsonMapper(
                sessionProvider.get(),
                serverListSaverProvider.get(),
                serverRepositoryProvider.get());
    }
}
