package com.solrenex.ipvanisi.vpn;

import d.b_2;

/**
 * Sets fields on VpnServerSwitcher, not on a class named VpnService.
 */
public final class VpnServiceMembersInjector implements b_2<VpnServerSwitcher> {
  public static void injectStore(VpnServerSwitcher instance, VpnSettings store) {
    instance.vpnSettings = store;
  }

  public static void injectConnectionHelper(VpnServerSwitcher instance,
      VpnConnectionHelper connectionHelper) {
    instance.vpnConnectionHelper = connectionHelper;
  }
}
