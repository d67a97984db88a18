/*
 * Fills the dependency fields of a QuickSettingsTile for Dagger. Four javax.inject Providers are
 * captured at construction. injectMembers asks each Provider for a value and hands it to a
 * matching static setter, which assigns it straight to the tile's field. The static setters can
 * also be called alone to set a single field without a Provider. The tile's fields must be
 * reachable from this package, since they are assigned directly.
 */
package com.solrenex.ipvanisi.widget;

import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

public final class QuickSettingsTileInjector implements dagger.MembersInjector<QuickSettingsTile> {
    private final javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider;
    private final javax.inject.Provider<LoginInteractor> loginInteractorProvider;
    private final javax.inject.Provider<StartupState> startupStateProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public QuickSettingsTileInjector(javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            javax.inject.Provider<LoginInteractor> loginInteractorProvider,
            javax.inject.Provider<StartupState> startupStateProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.vpnConnectionHelperProvider = vpnConnectionHelperProvider;
        this.loginInteractorProvider = loginInteractorProvider;
        this.startupStateProvider = startupStateProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Static factory equivalent to the constructor; it returns the interface type so callers
     * depend only on dagger.MembersInjector.
     */
    public static dagger.MembersInjector<QuickSettingsTile> create(javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            javax.inject.Provider<LoginInteractor> loginInteractorProvider,
            javax.inject.Provider<StartupState> startupStateProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new QuickSettingsTileInjector(vpnConnectionHelperProvider, loginInteractorProvider, startupStateProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(QuickSettingsTile tile) {
        // Each Provider is queried once per call, in this fixed order, so whether the tile
        // receives a shared or a new instance rests on how each Provider is bound; a null tile
        // fails at the first assignment with a NullPointerException.
        injectVpnConnectionHelper(tile, vpnConnectionHelperProvider.get());
        injectLoginInteractor(tile, loginInteractorProvider.get());
        injectStartupState(tile, startupStateProvider.get());
        injectAnalyticsTracker(tile, analyticsTrackerProvider.get());
    }

    public static void injectVpnConnectionHelper(QuickSettingsTile tile, VpnConnectionHelper vpnConnectionHelper) {
        tile.vpnConnectionHelper = vpnConnectionHelper;
    }

    public static void injectLoginInteractor(QuickSettingsTile tile, LoginInteractor authorizationService) {
        tile.authorizationService = authorizationService;
    }

    public static void injectStartupState(QuickSettingsTile tile, StartupState applicationConfiguration) {
        tile.applicationConfiguration = applicationConfiguration;
    }

    public static void injectAnalyticsTracker(QuickSettingsTile tile, AnalyticsTracker analyticsService) {
        tile.analyticsService = analyticsService;
    }
}
