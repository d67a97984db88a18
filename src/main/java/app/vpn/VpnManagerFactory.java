package app.vpn;

import android.content.Context;

import app.cache.update.ResponseMapper;
import app.vpn.connection.ConnectionUseCase;
import app.vpn.connection.ServerInfoUpdater;

/**
 * Builds VpnManager from five providers and caches nothing, so each get() creates a new instance.
 */
public final class VpnManagerFactory implements d.a.b_2<VpnManager> {
    private final g.a.a_2<Context> contextProvider;

    private final g.a.a_2<ServerRepository> vpnControllerProvider;

    private final g.a.a_2<ConnectionUseCase> localDataSourceProvider;

    private final g.a.a_2<ResponseMapper> serviceProvider;

    private final g.a.a_2<ServerInfoUpdater> geoRepositoryProvider;

    public VpnManagerFactory(g.a.a_2<Context> contextProvider,
                             g.a.a_2<ServerRepository> vpnControllerProvider,
                             g.a.a_2<ConnectionUseCase> localDataSourceProvider,
                             g.a.a_2<ResponseMapper> serviceProvider,
                             g.a.a_2<ServerInfoUpdater> geoRepositoryProvider) {
        this.contextProvider = contextProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.localDataSourceProvider = localDataSourceProvider;
        this.serviceProvider = serviceProvider;
        this.geoRepositoryProvider = geoRepositoryProvider;
    }

    /**
     * Equivalent to the constructor; the provider order must match the constructor's parameter
     * order.
     */
    public static VpnManagerFactory create(g.a.a_2<Context> contextProvider,
                                           g.a.a_2<ServerRepository> vpnControllerProvider,
                                           g.a.a_2<ConnectionUseCase> localDataSourceProvider,
                                           g.a.a_2<ResponseMapper> serviceProvider,
                                           g.a.a_2<ServerInfoUpdater> geoRepositoryProvider) {
        return new VpnManagerFactory(contextProvider,
                vpnControllerProvider,
                localDataSourceProvider,
                serviceProvider,
                geoRepositoryProvider);
    }

    @Override
    public VpnManager get() {
        // Arguments follow VpnManager's constructor order: Context, ServerRepository,
        // ConnectionUseCase, ResponseMapper, ServerInfoUpdater. Every call asks each provider
        // again.
        return new VpnManager(contextProvider.get(),
                vpnControllerProvider.get(),
                localDataSourceProvider.get(),
                serviceProvider.get(),
                geoRepositoryProvider.get());
    }
}
