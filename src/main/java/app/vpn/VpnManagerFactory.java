/*
 * Dagger factory that assembles a VpnManager from five providers: the Android Context, a
 * ServerRepository, a ConnectionUseCase, a ResponseMapper and a ServerInfoUpdater.
 * VpnControllerFactory, LocalDataSourceFactory and GeoRepositoryFactory build the
 * ServerRepository, ConnectionUseCase and ServerInfoUpdater types respectively, so those factories
 * can feed the providers here. Nothing is resolved when the factory is constructed. get() pulls
 * one value from each provider per call and passes them to a new VpnManager.
 */
package app.vpn;

import android.content.Context;

import app.cache.update.ResponseMapper;
import app.vpn.connection.ConnectionUseCase;
import app.vpn.connection.ServerInfoUpdater;

public final class VpnManagerFactory implements dagger.internal.Factory<VpnManager> {
    private final javax.inject.Provider<Context> contextProvider;

    private final javax.inject.Provider<ServerRepository> vpnControllerProvider;

    private final javax.inject.Provider<ConnectionUseCase> localDataSourceProvider;

    private final javax.inject.Provider<ResponseMapper> serviceProvider;

    private final javax.inject.Provider<ServerInfoUpdater> geoRepositoryProvider;

    public VpnManagerFactory(javax.inject.Provider<Context> contextProvider,
                             javax.inject.Provider<ServerRepository> vpnControllerProvider,
                             javax.inject.Provider<ConnectionUseCase> localDataSourceProvider,
                             javax.inject.Provider<ResponseMapper> serviceProvider,
                             javax.inject.Provider<ServerInfoUpdater> geoRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.serviceProvider = serviceProvider;
        this.geoRepositoryProvider = geoRepositoryProvider;
    }

    /**
     * A static entry point that does the same as the constructor, taking the five providers in the
     * same order.
     */
    public static VpnManagerFactory create(javax.inject.Provider<Context> contextProvider,
                                           javax.inject.Provider<ServerRepository> vpnControllerProvider,
                                           javax.inject.Provider<ConnectionUseCase> localDataSourceProvider,
                                           javax.inject.Provider<ResponseMapper> serviceProvider,
                                           javax.inject.Provider<ServerInfoUpdater> geoRepositoryProvider) {
        return new VpnManagerFactory(contextProvider,
                vpnControllerProvider,
                localDataSourceProvider,
                serviceProvider,
                geoRepositoryProvider);
    }

    @Override
    public VpnManager get() {
        // The values go in the constructor's parameter order. vpnControllerProvider supplies the
        // ServerRepository, localDataSourceProvider the ConnectionUseCase, serviceProvider the
        // ResponseMapper and geoRepositoryProvider the ServerInfoUpdater.
        return new VpnManager(contextProvider.get(),
                vpnControllerProvider.get(),
                localDataSourceProvider.get(),
                serviceProvider.get(),
                geoRepositoryProvider.get());
    }
}
