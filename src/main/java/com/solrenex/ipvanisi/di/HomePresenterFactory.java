package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.account.LicenseMarker;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.onboarding.OnboardingPreferences;
import com.solrenex.ipvanisi.preferences.AccountInfo;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.presenter2.HomePresenter;
import com.solrenex.ipvanisi.model2.ShortcutProvider;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.ToggleState;
import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provide only. HomePresenter comes from FeatureModule.provideAppController, not from
 * AppModule.
 */
public final class HomePresenterFactory implements Factory<HomePresenter> {

  /**
   * All thirteen arguments go to the module in the same order. isRunningOnTablet is a primitive
   * and cannot be null, and the LicenseMarker is passed on as licenseController. A null presenter
   * throws NullPointerException.
   */
  public static HomePresenter provide(FeatureModule instance, Context context,
       AccountInfo accountInfoStorage, OnboardingPreferences onboardingPreferences,
      ShortcutController shortcutController, NavigationState navigationState,
      ToggleState toggleState, LoginInteractor loginInteractor,
      LicenseMarker licenseController, CredentialRepository credentialRepository,
      ShortcutProvider shortcutProvider, FeedbackTrackerService feedbackTrackerService,
      boolean isRunningOnTablet, AnalyticsTracker analyticsTracker) {
    return Preconditions.checkNotNull(instance.provideAppController(context, accountInfoStorage, onboardingPreferences, shortcutController, navigationState, toggleState, loginInteractor, licenseController, credentialRepository, shortcutProvider, feedbackTrackerService, isRunningOnTablet, analyticsTracker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
