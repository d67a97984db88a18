package com.solrenex.ipvanisi.widget;

import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

/**
 * Static helpers that write each dependency straight into the tile's fields. Each call overwrites
 * the previous value, so the last injection wins.
 */
public final class QuickSettingsTileInjector implements dagger.MembersInjector<QuickSettingsTile> {
    public static void injectVpnConnectionHelper(QuickSettingsTile tile, VpnConnectionHelper vpnConnectionHelper) {
        tile.vpnConnectionHelper = vpnConnectionHelper;
    }

    public static void injectAuthorizationService(QuickSettingsTile tile, LoginInteractor authorizationService) {
        tile.authorizationService = authorizationService;
    }

    public static void injectAppSettings(QuickSettingsTile tile, StartupState applicationConfiguration) {
        tile.applicationConfiguration = applicationConfiguration;
    }

    public static void injectAnalyticsService(QuickSettingsTile tile, AnalyticsTracker analyticsService) {
        tile.analyticsService = analyticsService;
    }
}
