/*
 * Builds ServerEntityListSaver instances for dagger. Each get() asks the ServerStore provider and
 * then the ApiCall provider for a value and passes them in that order to a new saver, matching the
 * constructor's parameter order.
 */
package app.cache.store;

import app.database.ApiCall;
import app.db.query.ServerStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerEntityListSaverFactory implements Factory<ServerEntityListSaver> {
    private final Provider<ServerStore> serverEntityListRepositoryProvider;
    private final Provider<ApiCall> sessionProvider;

    public ServerEntityListSaverFactory(Provider<ServerStore> serverEntityListRepositoryProvider, Provider<ApiCall> sessionProvider) {

        this.serverEntityListRepositoryProvider = serverEntityListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static creation helper; providers are kept and only queried in get().
     */
    public static ServerEntityListSaverFactory create(Provider<ServerStore> serverEntityListRepositoryProvider, Provider<ApiCall> sessionProvider) {
        return new ServerEntityListSaverFactory(serverEntityListRepositoryProvider, sessionProvider);
    }

    @Override
    public ServerEntityListSaver get() {
        return new ServerEntityListSaver(
                serverEntityListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
