/*
 * Creates the HomePresenter by gathering thirteen dependencies and passing them, in a fixed order,
 * to FeatureModule.provideAppController. Unlike the factories bound to AppModule, this one uses
 * FeatureModule. get() calls every provider at once, including the ones for LoginInteractor and
 * AccountInfo, so building the presenter also resolves everything those providers create. The
 * result must not be null.
 */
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
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class HomePresenterFactory implements Factory<HomePresenter> {
  private final FeatureModule module;
  private final Provider<Context> contextProvider;
  private final Provider<AccountInfo> accountInfoStorageProvider;
  private final Provider<OnboardingPreferences> onboardingPreferencesProvider;
  private final Provider<ShortcutController> shortcutControllerProvider;
  private final Provider<NavigationState> navigationStateProvider;
  private final Provider<ToggleState> toggleStateProvider;
  private final Provider<LoginInteractor> loginInteractorProvider;
  private final Provider<LicenseMarker> licenseControllerProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;
  private final Provider<ShortcutProvider> shortcutProviderProvider;
  private final Provider<FeedbackTrackerService> feedbackTrackerServiceProvider;
  /**
   * Supplies a boxed Boolean. get() unboxes it for provide's primitive parameter, so a null from
   * this provider throws NullPointerException before the module is reached.
   */
  private final Provider<Boolean> isRunningOnTabletProvider;
  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  /**
   * Only stores the providers; nothing is resolved until get().
   */
  public HomePresenterFactory(FeatureModule module, Provider<Context> contextProvider, Provider<AccountInfo> accountInfoStorageProvider, Provider<OnboardingPreferences> onboardingPreferencesProvider, Provider<ShortcutController> shortcutControllerProvider, Provider<NavigationState> navigationStateProvider, Provider<ToggleState> toggleStateProvider, Provider<LoginInteractor> loginInteractorProvider, Provider<LicenseMarker> licenseControllerProvider, Provider<CredentialRepository> credentialRepositoryProvider, Provider<ShortcutProvider> shortcutProviderProvider, Provider<FeedbackTrackerService> feedbackTrackerServiceProvider, Provider<Boolean> isRunningOnTabletProvider, Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.accountInfoStorageProvider = accountInfoStorageProvider;
    this.onboardingPreferencesProvider = onboardingPreferencesProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.navigationStateProvider = navigationStateProvider;
    this.toggleStateProvider = toggleStateProvider;
    this.loginInteractorProvider = loginInteractorProvider;
    this.licenseControllerProvider = licenseControllerProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.shortcutProviderProvider = shortcutProviderProvider;
    this.feedbackTrackerServiceProvider = feedbackTrackerServiceProvider;
    this.isRunningOnTabletProvider = isRunningOnTabletProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public HomePresenter get() {
    // Resolves the thirteen providers left to right in argument order, then calls provide. If one
    // provider throws, the later ones are never called. Every call invokes every provider again,
    // so whether two presenters share a dependency depends on how those providers are scoped.
    return provide(module, contextProvider.get(), accountInfoStorageProvider.get(), onboardingPreferencesProvider.get(), shortcutControllerProvider.get(), navigationStateProvider.get(), toggleStateProvider.get(), loginInteractorProvider.get(), licenseControllerProvider.get(), credentialRepositoryProvider.get(), shortcutProviderProvider.get(), feedbackTrackerServiceProvider.get(), isRunningOnTabletProvider.get(), analyticsTrackerProvider.get());
  }


  /**
   * Arguments go unchanged and in the same order to provideAppController, with isRunningOnTablet
   * as a primitive here. A null presenter throws NullPointerException with the message below.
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
