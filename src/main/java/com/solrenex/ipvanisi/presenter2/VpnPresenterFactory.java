package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;

public final class VpnPresenterFactory implements Factory<QuickConnectPresenter2> {
  /**
   * Builds a new QuickConnectPresenter2 on every call. The arguments go to the constructor
   * unchanged and in the same order, with no checks.
   */
  public static QuickConnectPresenter2 create(Context context, VpnConnectionHelper helper,
      SharedPreferences preferences, NavigationState navigationState, SwitchState switchState,
      VpnSettings vpnSettings) {
    return new QuickConnectPresenter2(context, helper, preferences, navigationState, switchState, vpnSettings);
  }
}
