/*
 * Dagger factory for ServerListPresenter. It holds one provider per constructor dependency, and
 * each get reads all of them in the constructor's order and passes the values to newInstance. The
 * static create builds the factory itself, and newInstance builds a presenter from values the
 * caller already has.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerListPresenterFactory implements Factory<ServerListPresenter> {

    /**
     * Builds a presenter from ready values without any provider; the arguments are passed in the
     * same order the ServerListPresenter constructor declares them.
     */
    public static ServerListPresenter newInstance(
            Context context,
            VpnConnectionHelper vpnConnectionHelper,
            SharedPreferences defaultPreferences,
            PingUpdater pinger,
            SwitchState serverRepository,
            NavigationState navigationStore,
            VpnSettings vpnController,
            LoginInteractor sessionRepository,
            AnalyticsTracker analytics) {
        return new ServerListPresenter(
                context,
                vpnConnectionHelper,
                defaultPreferences,
                pinger,
                serverRepository,
                navigationStore,
                vpnController,
                sessionRepository,
                analytics
        );
    }

    /**
     * One provider per constructor argument; none is read until get is called, so a provider can
     * give a new value to each presenter built.
     */
    private final Provider<Context> contextProvider;
    private final Provider<VpnConnectionHelper> vpnConnectionHelperProvider;
    private final Provider<SharedPreferences> defaultPreferencesProvider;
    private final Provider<PingUpdater> pingerProvider;
    private final Provider<SwitchState> serverRepositoryProvider;
    private final Provider<NavigationState> navigationStoreProvider;
    private final Provider<VpnSettings> vpnControllerProvider;
    private final Provider<LoginInteractor> sessionRepositoryProvider;
    private final Provider<AnalyticsTracker> analyticsProvider;

    /**
     * Only stores the providers; no dependency is resolved while the factory is being built.
     */
    public ServerListPresenterFactory(Provider<Context> contextProvider,
            Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            Provider<SharedPreferences> defaultPreferencesProvider, Provider<PingUpdater> pingerProvider,
            Provider<SwitchState> serverRepositoryProvider, Provider<NavigationState> navigationStoreProvider,
            Provider<VpnSettings> vpnControllerProvider, Provider<LoginInteractor> sessionRepositoryProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        this.contextProvider = contextProvider;
        this.vpnConnectionHelperProvider = vpnConnectionHelperProvider;
        this.defaultPreferencesProvider = defaultPreferencesProvider;
        this.pingerProvider = pingerProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
        this.navigationStoreProvider = navigationStoreProvider;
        this.vpnControllerProvider = vpnControllerProvider;
        this.sessionRepositoryProvider = sessionRepositoryProvider;
        this.analyticsProvider = analyticsProvider;
    }

    /**
     * Builds a new presenter from the providers' current values.
     */
    @Override
    public ServerListPresenter get() {
        return newInstance(contextProvider.get(), vpnConnectionHelperProvider.get(),
                defaultPreferencesProvider.get(), pingerProvider.get(), serverRepositoryProvider.get(),
                navigationStoreProvider.get(), vpnControllerProvider.get(), sessionRepositoryProvider.get(),
                analyticsProvider.get());
    }

    /**
     * Static form of the constructor; it takes the same nine providers in the same order.
     */
    public static ServerListPresenterFactory create(Provider<Context> contextProvider,
            Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            Provider<SharedPreferences> defaultPreferencesProvider, Provider<PingUpdater> pingerProvider,
            Provider<SwitchState> serverRepositoryProvider, Provider<NavigationState> navigationStoreProvider,
            Provider<VpnSettings> vpnControllerProvider, Provider<LoginInteractor> sessionRepositoryProvider,
            Provider<AnalyticsTracker> analyticsProvider) {
        return new ServerListPresenterFactory(contextProvider, vpnConnectionHelperProvider,
                defaultPreferencesProvider, pingerProvider, serverRepositoryProvider, navigationStoreProvider,
                vpnControllerProvider, sessionRepositoryProvider, analyticsProvider);
    }
}
