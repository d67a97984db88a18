package com.solrenex.ipvanisi.factory;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() returns a fresh NetworkSecurityCheck. It is built from the Context the provider
 * supplies at call time.
 */
public final class ContextComponentFactory implements b_2<NetworkSecurityCheck> {
  private final a_2<Context> contextProvider;

  public ContextComponentFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextComponentFactory create(a_2<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  @Override
  public NetworkSecurityCheck get() {
    return new NetworkSecurityCheck(contextProvider.get());
  }
}
