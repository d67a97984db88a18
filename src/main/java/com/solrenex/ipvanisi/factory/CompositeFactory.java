/*
 * Supplies NetworkStateProcessor instances to the dependency injection graph by combining three
 * providers: a network security check, an insecure network notifier and a VPN controller. Each
 * get() call asks every provider once, in that order, and passes the results to a new processor,
 * so no instance is cached here.
 */
package com.solrenex.ipvanisi.factory;

import com.solrenex.ipvanisi.settings.VpnController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeFactory implements Factory<NetworkStateProcessor> {
  private final Provider<NetworkSecurityCheck> networkSecurityCheckProvider;

  private final Provider<InsecureNetworkNotifier> insecureNetworkNotifierProvider;

  private final Provider<VpnController> vpnControllerProvider;

  public CompositeFactory(Provider<NetworkSecurityCheck> networkSecurityCheckProvider,
      Provider<InsecureNetworkNotifier> insecureNetworkNotifierProvider,
      Provider<VpnController> vpnControllerProvider) {
    this.networkSecurityCheckProvider = networkSecurityCheckProvider;
    this.insecureNetworkNotifierProvider = insecureNetworkNotifierProvider;
    this.vpnControllerProvider = vpnControllerProvider;
  }

  public static CompositeFactory create(Provider<NetworkSecurityCheck> networkSecurityCheckProvider,
      Provider<InsecureNetworkNotifier> insecureNetworkNotifierProvider,
      Provider<VpnController> vpnControllerProvider) {
    return new CompositeFactory(networkSecurityCheckProvider, insecureNetworkNotifierProvider,
        vpnControllerProvider);
  }

  @Override
  public NetworkStateProcessor get() {
    // Providers are queried at call time, not at construction, so each processor receives whatever
    // the providers hand back at that moment, shared or new.
    return new NetworkStateProcessor(networkSecurityCheckProvider.get(),
        insecureNetworkNotifierProvider.get(), vpnControllerProvider.get());
  }
}
