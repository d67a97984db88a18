package com.solrenex.ipvanisi.ui.activities;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;

import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import dagger.MembersInjector;

/**
 * Static setters write straight into SplashActivity fields. Those fields must therefore stay
 * non-private and visible within this package.
 */
public final class SplashActivityMembersInjector implements MembersInjector<SplashActivity> {

  public static void injectFeedbackTracker(SplashActivity instance,
      FeedbackTrackerService feedbackTracker) {
    instance.feedbackTrackerService = feedbackTracker;
  }

  public static void injectAuthorizationService(SplashActivity instance,
      LoginInteractor authorizationService) {
    instance.authorizationService = authorizationService;
  }

  public static void injectAnalyticsService(SplashActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
