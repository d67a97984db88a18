/*
 * Supplies a WidgetConnectReceiver with its StartupState, VpnConnectionHelper and AnalyticsTracker
 * for Dagger. Three Providers are kept from construction. injectMembers draws one value from each
 * Provider and passes it to a static setter that writes the receiver's field directly, so those
 * fields must be accessible from this package. The setters can also be called alone.
 */
package com.solrenex.ipvanisi.widget;

import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;

public final class WidgetConnectReceiverInjector implements dagger.MembersInjector<WidgetConnectReceiver> {
    private final javax.inject.Provider<StartupState> startupStateProvider;
    private final javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider;
    private final javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider;

    public WidgetConnectReceiverInjector(javax.inject.Provider<StartupState> startupStateProvider,
            javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        this.startupStateProvider = startupStateProvider;
        this.vpnConnectionHelperProvider = vpnConnectionHelperProvider;
        this.analyticsTrackerProvider = analyticsTrackerProvider;
    }

    /**
     * Returns a new injector over the same three Providers, typed as dagger.MembersInjector.
     */
    public static dagger.MembersInjector<WidgetConnectReceiver> create(javax.inject.Provider<StartupState> startupStateProvider,
            javax.inject.Provider<VpnConnectionHelper> vpnConnectionHelperProvider,
            javax.inject.Provider<AnalyticsTracker> analyticsTrackerProvider) {
        return new WidgetConnectReceiverInjector(startupStateProvider, vpnConnectionHelperProvider, analyticsTrackerProvider);
    }

    @Override
    public void injectMembers(WidgetConnectReceiver receiver) {
        // Values are requested in this order, one get per Provider per call, and written in the
        // same order; a Provider that throws stops the sequence, leaving later fields at their
        // prior values.
        injectAppSettings(receiver, startupStateProvider.get());
        injectVpnConnectionHelper(receiver, vpnConnectionHelperProvider.get());
        injectAnalyticsService(receiver, analyticsTrackerProvider.get());
    }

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
