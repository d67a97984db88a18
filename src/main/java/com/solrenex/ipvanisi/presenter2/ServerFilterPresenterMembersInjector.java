package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.MembersInjector;

public final class ServerFilterPresenterMembersInjector implements MembersInjector<ServerFilterPresenter> {
  /**
   * Assigns the public vpnManager field directly, with no null check.
   */
  public static void injectVpnManager(ServerFilterPresenter instance, VpnSettings vpnManager) {
    instance.vpnManager = vpnManager;
  }
}
