package com.solrenex.ipvanisi.widget;

import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

/**
 * Writes each dependency directly into the receiver's fields. A later call replaces an earlier
 * one, and nothing here checks for null.
 */
public final class WidgetConnectReceiverInjector implements dagger.MembersInjector<WidgetConnectReceiver> {
    public static void injectAppSettings(WidgetConnectReceiver receiver, StartupState applicationConfiguration) {
        receiver.applicationConfiguration = applicationConfiguration;
    }

    public static void injectVpnConnectionHelper(WidgetConnectReceiver receiver, VpnConnectionHelper vpnConnectionHelper) {
        receiver.vpnConnectionHelper = vpnConnectionHelper;
    }

    public static void injectAnalyticsService(WidgetConnectReceiver receiver, AnalyticsTracker analyticsService) {
        receiver.analyticsService = analyticsService;
    }
}
