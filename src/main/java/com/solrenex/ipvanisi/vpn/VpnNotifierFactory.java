/*
 * Creates a VpnNotifier from the Context its provider returns when get() is called; since the
 * notifier's constructor registers notification channels, each get() call repeats that
 * registration.
 */
package com.solrenex.ipvanisi.vpn;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnNotifierFactory implements Factory<VpnNotifier> {
  private final Provider<Context> contextProvider;

  public VpnNotifierFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static VpnNotifierFactory create(Provider<Context> contextProvider) {
    return new VpnNotifierFactory(contextProvider);
  }

  @Override
  public VpnNotifier get() {
    return new VpnNotifier(contextProvider.get());
  }
}
