/*
 * Dagger factory that builds a ServerRepository from a RequestBuilder and a ServerJsonMapper. Each
 * is taken from its provider at the moment get() is called.
 */
package app.vpn;

import app.cache.mapper.ServerJsonMapper;
import app.service.RequestBuilder;

public final class VpnControllerFactory implements dagger.internal.Factory<ServerRepository> {
    private final javax.inject.Provider<RequestBuilder> vpnSettingsProvider;

    private final javax.inject.Provider<ServerJsonMapper> networkProvider;

    public VpnControllerFactory(javax.inject.Provider<RequestBuilder> vpnSettingsProvider,
                                javax.inject.Provider<ServerJsonMapper> networkProvider) {
        this.vpnSettingsProvider = vpnSettingsProvider;
        this.networkProvider = networkProvider;
    }

    public static VpnControllerFactory create(javax.inject.Provider<RequestBuilder> vpnSettingsProvider,
                                              javax.inject.Provider<ServerJsonMapper> networkProvider) {
        return new VpnControllerFactory(vpnSettingsProvider, networkProvider);
    }

    @Override
    public ServerRepository get() {
        // The arguments are positional: vpnSettingsProvider supplies the RequestBuilder and
        // networkProvider supplies the ServerJsonMapper, so any rewiring must keep that order. A
        // new ServerRepository is built on every call.
        return new ServerRepository(vpnSettingsProvider.get(), networkProvider.get());
    }
}
