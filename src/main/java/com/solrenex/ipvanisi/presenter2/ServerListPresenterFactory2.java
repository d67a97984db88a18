package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;

/**
 * Factory for ServerListPresenter2.
 */
public final class ServerListPresenterFactory2 implements Factory<ServerListPresenter2> {
  /**
   * Arguments are passed in the constructor's order. Several of them share a type family, so a
   * reordering here would not necessarily fail to compile.
   */
  public static ServerListPresenter2 newInstance(Context context, VpnConnectionHelper vpnHelper,
      SharedPreferences preferences, SharedPrefsWriter filterSettings, PingUpdater popPinger,
      NavigationState state, LoginInteractor sessionStore, VpnSettings vpnHelper2,
      AnalyticsTracker screenTracker) {
    return new ServerListPresenter2(
        context,
        vpnHelper,
        preferences,
        filterSettings,
        popPinger,
        state,
        sessionStore,
        vpnHelper2,
        screenTracker);
  }
}
