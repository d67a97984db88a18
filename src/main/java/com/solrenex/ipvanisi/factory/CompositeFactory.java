package com.solrenex.ipvanisi.factory;

import com.solrenex.ipvanisi.settings.VpnController;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() asks all three providers again and builds a new NetworkStateProcessor. Nothing is
 * cached here.
 */
public final class CompositeFactory implements b_2<NetworkStateProcessor> {
  private final a_2<NetworkSecurityCheck> networkSecurityCheckProvider;

  private final a_2<InsecureNetworkNotifier> insecureNetworkNotifierProvider;

  private final a_2<VpnController> vpnControllerProvider;

  public CompositeFactory(a_2<NetworkSecurityCheck> networkSecurityCheckProvider,
      a_2<InsecureNetworkNotifier> insecureNetworkNotifierProvider,
      a_2<VpnController> vpnControllerProvider) {
    this.networkSecurityCheckProvider = networkSecurityCheckProvider;
    this.insecureNetworkNotifierProvider = insecureNetworkNotifierProvider;
    this.vpnControllerProvider = vpnControllerProvider;
  }

  public static CompositeFactory create(a_2<NetworkSecurityCheck> networkSecurityCheckProvider,
      a_2<InsecureNetworkNotifier> insecureNetworkNotifierProvider,
      a_2<VpnController> vpnControllerProvider) {
    return new CompositeFactory(networkSecurityCheckProvider, insecureNetworkNotifierProvider,
        vpnControllerProvider);
  }

  @Override
  public NetworkStateProcessor get() {
    // Argument order must match the NetworkStateProcessor constructor: security check, then
    // notifier, then VPN controller.
    return new NetworkStateProcessor(networkSecurityCheckProvider.get(),
        insecureNetworkNotifierProvider.get(), vpnControllerProvider.get());
  }
}
