package app.vpn;

import app.cache.mapper.ServerJsonMapper;
import app.service.RequestBuilder;

/**
 * Builds ServerRepository and caches nothing, so every get() returns a new instance.
 */
public final class VpnControllerFactory implements d.a.b_2<ServerRepository> {
    private final g.a.a_2<RequestBuilder> vpnSettingsProvider;

    private final g.a.a_2<ServerJsonMapper> networkProvider;

    public VpnControllerFactory(g.a.a_2<RequestBuilder> vpnSettingsProvider,
                                g.a.a_2<ServerJsonMapper> networkProvider) {
        this.vpnSettingsProvider = vpnSettingsProvider;
        this.networkProvider = networkProvider;
    }

    public static VpnControllerFactory create(g.a.a_2<RequestBuilder> vpnSettingsProvider,
                                              g.a.a_2<ServerJsonMapper> networkProvider) {
        return new VpnControllerFactory(vpnSettingsProvider, networkProvider);
    }

    @Override
    public ServerRepository get() {
        // RequestBuilder goes first, then ServerJsonMapper, matching the ServerRepository
        // constructor.
        return new ServerRepository(vpnSettingsProvider.get(), networkProvider.get());
    }
}
