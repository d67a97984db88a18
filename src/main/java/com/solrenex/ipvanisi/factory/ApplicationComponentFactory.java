package com.solrenex.ipvanisi.factory;

import android.content.Context;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() builds a new InsecureNetworkNotifier. The Context is taken from the provider at that
 * moment, not at construction.
 */
public final class ApplicationComponentFactory implements b_2<InsecureNetworkNotifier> {
  private final a_2<Context> contextProvider;

  public ApplicationComponentFactory(a_2<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApplicationComponentFactory create(a_2<Context> contextProvider) {
    return new ApplicationComponentFactory(contextProvider);
  }

  @Override
  public InsecureNetworkNotifier get() {
    return new InsecureNetworkNotifier(contextProvider.get());
  }
}
