/*
 * Dagger factory for ServerListPresenter3. Each get call resolves the context, ping updater and
 * VPN settings providers and builds a new presenter from them, so instances are not shared between
 * calls.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;

import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerListPresenterFactory3 implements Factory<ServerListPresenter3> {
    private final Provider<PingUpdater> networkProvider;
    private final Provider<VpnSettings> vpnProvider;
    private final Provider<Context> contextProvider;

    public ServerListPresenterFactory3(Provider<Context> contextProvider, Provider<PingUpdater> networkProvider, Provider<VpnSettings> vpnProvider) {
        this.contextProvider = contextProvider;
        this.networkProvider = networkProvider;
        this.vpnProvider = vpnProvider;
    }

    @Override
    public ServerListPresenter3 get() {
        return new ServerListPresenter3(contextProvider.get(), networkProvider.get(), vpnProvider.get());
    }

    /**
     * Static entry point that wraps the three providers in a new factory.
     */
    public static ServerListPresenterFactory3 create(Provider<Context> contextProvider, Provider<PingUpdater> networkProvider, Provider<VpnSettings> vpnProvider) {
        return new ServerListPresenterFactory3(contextProvider, networkProvider, vpnProvider);
    }
}
