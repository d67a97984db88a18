/*
 * Builds a NetworkSecurityCheck for dependency injection, pulling the Context from its provider
 * each time get() runs, so every call returns a new check object.
 */
package com.solrenex.ipvanisi.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContextComponentFactory implements Factory<NetworkSecurityCheck> {
  private final Provider<Context> contextProvider;

  public ContextComponentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ContextComponentFactory create(Provider<Context> contextProvider) {
    return new ContextComponentFactory(contextProvider);
  }

  @Override
  public NetworkSecurityCheck get() {
    return new NetworkSecurityCheck(contextProvider.get());
  }
}
