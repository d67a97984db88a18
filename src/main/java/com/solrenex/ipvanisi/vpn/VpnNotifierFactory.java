package com.solrenex.ipvanisi.vpn;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() builds a new VpnNotifier, which runs channel creation again.
 */
public final class VpnNotifierFactory implements b_2<VpnNotifier> {
  private final a_2<Context> contextProvider;

  public VpnNotifierFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static VpnNotifierFactory create(a_2<Context> contextProvider) {
    return new VpnNotifierFactory(contextProvider);
  }

  @Override
  public VpnNotifier get() {
    return new VpnNotifier(contextProvider.get());
  }
}
