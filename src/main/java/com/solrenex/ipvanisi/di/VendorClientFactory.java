package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import support.provider.SupportProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns a SupportProvider from ZendeskModule.provideAnalyticsProvider, built from the tracker. A
 * null result throws NullPointerException.
 */
public final class VendorClientFactory implements Factory<SupportProvider> {

  public static SupportProvider provide(ZendeskModule instance, AnalyticsTracker analytics) {
    return Preconditions.checkNotNull(instance.provideAnalyticsProvider(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
