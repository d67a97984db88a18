package com.solrenex.ipvanisi.dashboard;

import android.content.Context;

import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;

/**
 * create builds a new DashboardRowFactory on every call; this class keeps no state of its own.
 */
public final class DashboardRowFactory_Factory implements Factory<DashboardRowFactory> {
    public static DashboardRowFactory create(VpnConnectionHelper connectionHelper, DashboardEventDispatcher dispatcher,
                                             VpnSettings vpnSettings, BandwidthStats trafficStats, Context context) {
        return new DashboardRowFactory(connectionHelper, dispatcher, vpnSettings, trafficStats, context);
    }
}
