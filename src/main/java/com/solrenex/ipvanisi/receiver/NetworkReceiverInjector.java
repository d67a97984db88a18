package com.solrenex.ipvanisi.receiver;

import com.solrenex.ipvanisi.factory.NetworkStateProcessor;

import dagger.MembersInjector;

public final class NetworkReceiverInjector implements MembersInjector<NetworkReceiver> {


  /**
   * Writes the field directly, so networkStateProcessor on NetworkReceiver must not be private.
   */
  public static void injectNetworkState(NetworkReceiver instance, NetworkStateProcessor networkState) {
    instance.networkStateProcessor = networkState;
  }
}
