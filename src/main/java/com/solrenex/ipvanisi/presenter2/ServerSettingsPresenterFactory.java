package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.factory.NetworkStateProcessor;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state.ToggleState;

import dagger.internal.Factory;

public final class ServerSettingsPresenterFactory implements Factory<ServerSettingsPresenter> {
  /**
   * Returns a new presenter on every call. The arguments go straight to the package-private
   * constructor in the same order.
   */
  public static ServerSettingsPresenter create(VpnController vpnController, SettingsPresenter router,
      ToggleState toggleState, NetworkStateProcessor networkStateProcessor) {
    return new ServerSettingsPresenter(vpnController, router, toggleState, networkStateProcessor);
  }
}
