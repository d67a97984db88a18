/*
 * Turns the AnalyticsTracker into a SupportProvider via ZendeskModule.provideAnalyticsProvider,
 * rejecting a null result.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import support.provider.SupportProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VendorClientFactory implements Factory<SupportProvider> {
  private final ZendeskModule module;
  private final Provider<AnalyticsTracker> analyticsProvider;

  public VendorClientFactory(ZendeskModule module, Provider<AnalyticsTracker> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public SupportProvider get() {
    // The tracker is fetched and the module called on every get().
    return provide(module, analyticsProvider.get());
  }


  /**
   * A null SupportProvider throws NullPointerException with the message below.
   */
  public static SupportProvider provide(ZendeskModule instance, AnalyticsTracker analytics) {
    return Preconditions.checkNotNull(instance.provideAnalyticsProvider(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
