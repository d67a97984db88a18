/*
 * Wraps a NetworkStateProcessor into a NetworkEventListener through
 * AppModule.provideNetworkEventListener. get() takes a processor from its provider on each call,
 * then delegates to the static helper. That helper throws a NullPointerException with the given
 * message if the module returns null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.factory.NetworkEventListener;
import com.solrenex.ipvanisi.factory.NetworkStateProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class NetworkEventListenerFactory implements Factory<NetworkEventListener> {
  private final AppModule module;

  private final Provider<NetworkStateProcessor> processorProvider;

  public NetworkEventListenerFactory(AppModule module,
      Provider<NetworkStateProcessor> processorProvider) {
    this.module = module;
    this.processorProvider = processorProvider;
  }

  @Override
  public NetworkEventListener get() {
    // The processor is fetched per call, so two listeners obtained here share a processor only if
    // the provider returns the same one.
    return provideNetworkEventListener(module, processorProvider.get());
  }

  public static NetworkEventListenerFactory create(AppModule module,
      Provider<NetworkStateProcessor> processorProvider) {
    return new NetworkEventListenerFactory(module, processorProvider);
  }

  public static NetworkEventListener provideNetworkEventListener(AppModule instance,
      NetworkStateProcessor processor) {
    return Preconditions.checkNotNull(instance.provideNetworkEventListener(processor), "Cannot return null from a non-@Nullable @Provides method");
  }
}
