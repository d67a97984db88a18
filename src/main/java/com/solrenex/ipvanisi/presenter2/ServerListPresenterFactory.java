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

public final class ServerListPresenterFactory implements Factory<ServerListPresenter> {

    /**
     * Builds a new ServerListPresenter on each call. Context, helper, preferences, navigation
     * store and VPN settings go on to ConnectPresenter. The presenter itself also keeps the
     * pinger, switch state, VPN settings, session and analytics.
     */
    public static ServerListPresenter create(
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
}
