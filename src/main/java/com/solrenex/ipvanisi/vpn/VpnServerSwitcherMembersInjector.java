/*
 * Fills the two injectable fields of a VpnServerSwitcher from providers. injectMembers takes one
 * value from each provider and passes it to a static setter. The static setters can also be called
 * directly with values already at hand, which skips the providers entirely.
 */
package com.solrenex.ipvanisi.vpn;

import dagger.MembersInjector;

/**
 * Sets the fields of VpnServerSwitcher.
 */
public final class VpnServerSwitcherMembersInjector implements MembersInjector<VpnServerSwitcher> {
  private final javax.inject.Provider<VpnSettings> storeProvider;

  private final javax.inject.Provider<VpnConnectionHelper> connectionHelperProvider;

  public VpnServerSwitcherMembersInjector(javax.inject.Provider<VpnSettings> storeProvider,
      javax.inject.Provider<VpnConnectionHelper> connectionHelperProvider) {
    this.storeProvider = storeProvider;
    this.connectionHelperProvider = connectionHelperProvider;
  }

  public static MembersInjector<VpnServerSwitcher> create(javax.inject.Provider<VpnSettings> storeProvider,
      javax.inject.Provider<VpnConnectionHelper> connectionHelperProvider) {
    return new VpnServerSwitcherMembersInjector(storeProvider, connectionHelperProvider);
  }

  @Override
  public void injectMembers(VpnServerSwitcher instance) {
    // Each provider is asked once per injectMembers call, so an unscoped provider gives every
    // injected switcher its own objects.
    injectStore(instance, storeProvider.get());
    injectConnectionHelper(instance, connectionHelperProvider.get());
  }

  public static void injectStore(VpnServerSwitcher instance, VpnSettings store) {
    instance.vpnSettings = store;
  }

  public static void injectConnectionHelper(VpnServerSwitcher instance,
      VpnConnectionHelper connectionHelper) {
    instance.vpnConnectionHelper = connectionHelper;
  }
}
