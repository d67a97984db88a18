package com.solrenex.ipvanisi.dashboard;

import android.content.Context;

import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import d.a.b_2;

/**
 * create builds a new DashboardRowFactory on every call; this class keeps no state of its own.
 */
public final class DashboardRowFactory_Factory implements b_2<DashboardRowFactory> {
    public static DashboardRowFactory create(VpnConnectionHelper connectionHelper, DashboardEventDispatcher dispatcher,
                                             VpnSettings vpnSettings, BandwidthStats trafficStats, Context context) {
        return new DashboardRowFactory(connectionHelper, dispatcher, vpnSettings, trafficStats, context);
    }
}
