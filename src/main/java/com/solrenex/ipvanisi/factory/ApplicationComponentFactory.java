/*
 * Builds an InsecureNetworkNotifier for dependency injection. It fetches a Context from the held
 * provider on each get() call, so every call yields a fresh notifier and nothing is cached here.
 */
package com.solrenex.ipvanisi.factory;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApplicationComponentFactory implements Factory<InsecureNetworkNotifier> {
  private final Provider<Context> contextProvider;

  public ApplicationComponentFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  public static ApplicationComponentFactory create(Provider<Context> contextProvider) {
    return new ApplicationComponentFactory(contextProvider);
  }

  @Override
  public InsecureNetworkNotifier get() {
    return new InsecureNetworkNotifier(contextProvider.get());
  }
}
