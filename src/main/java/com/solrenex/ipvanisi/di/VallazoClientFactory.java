package com.solrenex.ipvanisi.di;

import com.vallazo.implementation.ProviderLocator;
import support.provider.LogProvider;
import support.provider.SupportProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * ProviderLocator is built from a LogProvider and a SupportProvider, the types that
 * VendorConfigFactory and VendorClientFactory supply. A null result throws NullPointerException.
 */
public final class VallazoClientFactory implements Factory<ProviderLocator> {

  public static ProviderLocator provide(ZendeskModule instance, LogProvider logProvider,
      SupportProvider analyticsProvider) {
    return Preconditions.checkNotNull(instance.provideVallaZoSdk(logProvider, analyticsProvider), "Cannot return null from a non-@Nullable @Provides method");
  }
}
