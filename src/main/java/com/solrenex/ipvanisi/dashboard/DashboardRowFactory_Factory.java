/*
 * Dagger-style provider wrapper for DashboardRowFactory. It holds one Provider for each
 * constructor argument, and on each get it pulls a value from each provider and builds a new
 * factory. newInstance builds one from plain values and create wraps the providers. Both are
 * static, so callers need no instance of this class.
 */
package com.solrenex.ipvanisi.dashboard;

import android.content.Context;

import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DashboardRowFactory_Factory implements Factory<DashboardRowFactory> {
    /**
     * Passes the arguments straight through. It can reach the package-private DashboardRowFactory
     * constructor because both classes share a package.
     */
    public static DashboardRowFactory newInstance(VpnConnectionHelper connectionHelper, DashboardEventDispatcher dispatcher,
                                             VpnSettings vpnSettings, BandwidthStats trafficStats, Context context) {
        return new DashboardRowFactory(connectionHelper, dispatcher, vpnSettings, trafficStats, context);
    }

    /**
     * The providers are queried only when get runs, never at construction.
     */
    private final Provider<VpnConnectionHelper> connectionHelperProvider;
    private final Provider<DashboardEventDispatcher> dispatcherProvider;
    private final Provider<VpnSettings> vpnSettingsProvider;
    private final Provider<BandwidthStats> trafficStatsProvider;
    private final Provider<Context> contextProvider;

    public DashboardRowFactory_Factory(Provider<VpnConnectionHelper> connectionHelperProvider,
                                       Provider<DashboardEventDispatcher> dispatcherProvider,
                                       Provider<VpnSettings> vpnSettingsProvider,
                                       Provider<BandwidthStats> trafficStatsProvider,
                                       Provider<Context> contextProvider) {
        this.connectionHelperProvider = connectionHelperProvider;
        this.dispatcherProvider = dispatcherProvider;
        this.vpnSettingsProvider = vpnSettingsProvider;
        this.trafficStatsProvider = trafficStatsProvider;
        this.contextProvider = contextProvider;
    }

    /**
     * Builds a new row factory from the providers' current values.
     */
    @Override
    public DashboardRowFactory get() {
        // Each call asks all five providers again and returns a distinct DashboardRowFactory. If a
        // provider hands out new objects, factories from different calls hold different
        // dependencies.
        return newInstance(connectionHelperProvider.get(), dispatcherProvider.get(), vpnSettingsProvider.get(),
                trafficStatsProvider.get(), contextProvider.get());
    }

    public static DashboardRowFactory_Factory create(Provider<VpnConnectionHelper> connectionHelperProvider,
                                                     Provider<DashboardEventDispatcher> dispatcherProvider,
                                                     Provider<VpnSettings> vpnSettingsProvider,
                                                     Provider<BandwidthStats> trafficStatsProvider,
                                                     Provider<Context> contextProvider) {
        return new DashboardRowFactory_Factory(connectionHelperProvider, dispatcherProvider, vpnSettingsProvider,
                trafficStatsProvider, contextProvider);
    }
}
