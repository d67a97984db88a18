/*
 * Dagger factory that builds a QuickConnectPresenter2 from six providers: context, connection
 * helper, shared preferences, switch state, navigation state and VPN settings. get reads each
 * provider once per call and passes the values to newInstance, which calls the constructor in that
 * same order. Changing the presenter constructor therefore means changing the parameter lists of
 * newInstance, this constructor and create together. Nothing is cached, so each get returns a new
 * presenter.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VpnPresenterFactory implements Factory<QuickConnectPresenter2> {
  /**
   * All six arguments are passed by position, so any reordering here or in the presenter
   * constructor has to be done in both places.
   */
  public static QuickConnectPresenter2 newInstance(Context context, VpnConnectionHelper helper,
      SharedPreferences preferences, SwitchState switchState, NavigationState navigationState,
      VpnSettings vpnSettings) {
    return new QuickConnectPresenter2(context, helper, preferences, switchState, navigationState, vpnSettings);
  }

  /**
   * Stored as providers so values are fetched on each get, not when the factory is built.
   */
  private final Provider<Context> contextProvider;
  private final Provider<VpnConnectionHelper> helperProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<SwitchState> switchStateProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<VpnSettings> vpnSettingsProvider;

  public VpnPresenterFactory(Provider<Context> contextProvider, Provider<VpnConnectionHelper> helperProvider,
      Provider<SharedPreferences> preferencesProvider, Provider<SwitchState> switchStateProvider,
      Provider<NavigationState> navigationStateProvider, Provider<VpnSettings> vpnSettingsProvider) {
    this.contextProvider = contextProvider;
    this.helperProvider = helperProvider;
    this.preferencesProvider = preferencesProvider;
    this.switchStateProvider = switchStateProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.vpnSettingsProvider = vpnSettingsProvider;
  }

  /**
   * Builds a new presenter from the providers' current values.
   */
  @Override
  public QuickConnectPresenter2 get() {
    return newInstance(contextProvider.get(), helperProvider.get(), preferencesProvider.get(),
        switchStateProvider.get(), navigationStateProvider.get(), vpnSettingsProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor and keeps the same six-provider
   * order.
   */
  public static VpnPresenterFactory create(Provider<Context> contextProvider,
      Provider<VpnConnectionHelper> helperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SwitchState> switchStateProvider, Provider<NavigationState> navigationStateProvider,
      Provider<VpnSettings> vpnSettingsProvider) {
    return new VpnPresenterFactory(contextProvider, helperProvider, preferencesProvider,
        switchStateProvider, navigationStateProvider, vpnSettingsProvider);
  }
}
