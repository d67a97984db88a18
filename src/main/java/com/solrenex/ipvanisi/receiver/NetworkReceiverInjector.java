/*
 * Dagger members injector that sets a NetworkReceiver's networkStateProcessor field from a
 * provider.
 */
package com.solrenex.ipvanisi.receiver;

import com.solrenex.ipvanisi.factory.NetworkStateProcessor;

import dagger.MembersInjector;

public final class NetworkReceiverInjector implements MembersInjector<NetworkReceiver> {
  private final javax.inject.Provider<NetworkStateProcessor> networkStateProvider;

  public NetworkReceiverInjector(javax.inject.Provider<NetworkStateProcessor> networkStateProvider) {
    this.networkStateProvider = networkStateProvider;
  }

  public static MembersInjector<NetworkReceiver> create(javax.inject.Provider<NetworkStateProcessor> networkStateProvider) {
    return new NetworkReceiverInjector(networkStateProvider);
  }

  @Override
  public void injectMembers(NetworkReceiver instance) {
    // Asks the provider on each call, so whether receivers share one processor depends on the
    // provider's binding.
    injectNetworkState(instance, networkStateProvider.get());
  }


  /**
   * Writes the field directly, so it must stay non-private and visible from this package.
   */
  public static void injectNetworkState(NetworkReceiver instance, NetworkStateProcessor networkState) {
    instance.networkStateProcessor = networkState;
  }
}
