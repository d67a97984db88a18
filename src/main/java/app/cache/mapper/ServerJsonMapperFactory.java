/*
 * Builds ServerJsonMapper instances for dagger. Each get() asks the three providers for an
 * ApiCall, a ServerEntityListSaver and a ServerStore. It passes them in that order to the
 * package-private ServerJsonMapper constructor, which is why this factory must stay in the same
 * package.
 */
package app.cache.mapper;

import app.cache.store.ServerEntityListSaver;
import app.database.ApiCall;
import app.db.query.ServerStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerJsonMapperFactory implements Factory<ServerJsonMapper> {
    private final Provider<ApiCall> sessionProvider;
    private final Provider<ServerEntityListSaver> serverListSaverProvider;
    private final Provider<ServerStore> serverRepositoryProvider;

    public ServerJsonMapperFactory(Provider<ApiCall> sessionProvider, Provider<ServerEntityListSaver> serverListSaverProvider, Provider<ServerStore> serverRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.serverListSaverProvider = serverListSaverProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    /**
     * Static creation helper; providers are stored, not queried, so their values are fetched only
     * when get() runs.
     */
    public static ServerJsonMapperFactory create(Provider<ApiCall> sessionProvider, Provider<ServerEntityListSaver> serverListSaverProvider, Provider<ServerStore> serverRepositoryProvider) {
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
