/*
 * Builds ServerListSaver instances for dagger. Each get() asks the PopDao provider and then the
 * ApiCall provider for a value and passes them, PopDao first, to a new ServerListSaver.
 */
package app.cache.store;

import app.database.ApiCall;
import app.db.query.PopDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerListSaverFactory implements Factory<ServerListSaver> {
    private final Provider<PopDao> serverListRepositoryProvider;
    private final Provider<ApiCall> sessionProvider;

    public ServerListSaverFactory(Provider<PopDao> serverListRepositoryProvider, Provider<ApiCall> sessionProvider) {

        this.serverListRepositoryProvider = serverListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static creation helper; no provider is called until get().
     */
    public static ServerListSaverFactory create(Provider<PopDao> serverListRepositoryProvider, Provider<ApiCall> sessionProvider) {
        return new ServerListSaverFactory(serverListRepositoryProvider, sessionProvider);
    }

    @Override
    public ServerListSaver get() {
        return new ServerListSaver(
                serverListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
