/*
 * Fills SplashActivity's injected fields with a feedback tracker service, a login interactor and
 * an analytics tracker. injectMembers fetches one value from each provider, in that order, and
 * hands it to the matching static inject method. That method writes straight into the activity's
 * field, so those fields must be visible from this package for the assignment to compile. The
 * static methods can also be called on their own to set a single field.
 */
package com.solrenex.ipvanisi.ui.activities;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;

import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {
  private final Provider<FeedbackTrackerService> feedbackTrackerProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public SplashActivityMembersInjector(Provider<FeedbackTrackerService> feedbackTrackerProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.feedbackTrackerProvider = feedbackTrackerProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  public static MembersInjector<SplashActivity> create(
      Provider<FeedbackTrackerService> feedbackTrackerProvider,
      Provider<LoginInteractor> loginInteractorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new SplashActivityMembersInjector(feedbackTrackerProvider, loginInteractorProvider, analyticsTrackerProvider);
  }

  @Override
  public void injectMembers(SplashActivity instance) {
    // Each provider is asked for a value at injection time, so whether the activity gets a shared
    // or new object depends on the provider, not on this class.
    injectFeedbackTracker(instance, feedbackTrackerProvider.get());
    injectLoginInteractor(instance, loginInteractorProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
  }


  public static void injectFeedbackTracker(SplashActivity instance,
      FeedbackTrackerService feedbackTracker) {
    instance.feedbackTrackerService = feedbackTracker;
  }

  public static void injectLoginInteractor(SplashActivity instance,
      LoginInteractor authorizationService) {
    instance.authorizationService = authorizationService;
  }

  public static void injectAnalyticsTracker(SplashActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
