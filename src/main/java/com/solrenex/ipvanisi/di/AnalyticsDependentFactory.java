/*
 * Builds the AnalyticsTracker by taking a FirebaseAnalytics instance from its provider and passing
 * it to AppModule.provideAnalyticsService, rejecting a null result.
 */
package com.solrenex.ipvanisi.di;

import com.google.firebase.analytics.FirebaseAnalytics;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class AnalyticsDependentFactory implements Factory<AnalyticsTracker> {
  private final AppModule module;

  private final Provider<FirebaseAnalytics> analyticsProvider;

  public AnalyticsDependentFactory(AppModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    this.module = module;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public AnalyticsTracker get() {
    // Each call fetches the analytics instance again and asks the module again, because this class
    // keeps no instance of its own.
    return provide(module, analyticsProvider.get());
  }

  public static AnalyticsDependentFactory create(AppModule module, Provider<FirebaseAnalytics> analyticsProvider) {
    return new AnalyticsDependentFactory(module, analyticsProvider);
  }

  /**
   * A null from the module throws NullPointerException carrying the message below.
   */
  public static AnalyticsTracker provide(AppModule instance, FirebaseAnalytics analytics) {
    return Preconditions.checkNotNull(instance.provideAnalyticsService(analytics), "Cannot return null from a non-@Nullable @Provides method");
  }
}
