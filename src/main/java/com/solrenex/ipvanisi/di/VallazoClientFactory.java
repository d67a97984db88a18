/*
 * Builds the ProviderLocator by passing a LogProvider and a SupportProvider to
 * ZendeskModule.provideVallaZoSdk, rejecting a null result.
 */
package com.solrenex.ipvanisi.di;

import com.vallazo.implementation.ProviderLocator;
import support.provider.LogProvider;
import support.provider.SupportProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VallazoClientFactory implements Factory<ProviderLocator> {
  private final ZendeskModule module;
  private final Provider<LogProvider> logProviderProvider;
  /**
   * Yields the SupportProvider passed as provideVallaZoSdk's second argument.
   */
  private final Provider<SupportProvider> analyticsProviderProvider;

  public VallazoClientFactory(ZendeskModule module, Provider<LogProvider> logProviderProvider, Provider<SupportProvider> analyticsProviderProvider) {
    this.module = module;
    this.logProviderProvider = logProviderProvider;
    this.analyticsProviderProvider = analyticsProviderProvider;
  }

  @Override
  public ProviderLocator get() {
    // Both providers are called on every get(), the log provider first and then the support
    // provider, before the module call.
    return provide(module, logProviderProvider.get(), analyticsProviderProvider.get());
  }


  /**
   * A null locator throws NullPointerException with the message below.
   */
  public static ProviderLocator provide(ZendeskModule instance, LogProvider logProvider,
      SupportProvider analyticsProvider) {
    return Preconditions.checkNotNull(instance.provideVallaZoSdk(logProvider, analyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
