package com.solrenex.ipvanisi.receiver;

import com.solrenex.ipvanisi.factory.NetworkStateProcessor;

import d.b_2;

public final class NetworkReceiverInjector implements b_2<NetworkReceiver> {


  /**
   * Writes the field directly, so networkStateProcessor on NetworkReceiver must not be private.
   */
  public static void injectNetworkState(NetworkReceiver instance, NetworkStateProcessor networkState) {
    instance.networkStateProcessor = networkState;
  }
}
