package com.solrenex.ipvanisi.vpn;

import dagger.MembersInjector;

/**
 * Sets fields on VpnServerSwitcher, not on a class named VpnService.
 */
public final class VpnServiceMembersInjector implements MembersInjector<VpnServerSwitcher> {
  public static void injectStore(VpnServerSwitcher instance, VpnSettings store) {
    instance.vpnSettings = store;
  }

  public static void injectConnectionHelper(VpnServerSwitcher instance,
      VpnConnectionHelper connectionHelper) {
    instance.vpnConnectionHelper = connectionHelper;
  }
}
