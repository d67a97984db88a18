/*
 * Two provider methods assemble presenters. One forwards its thirteen arguments straight into
 * HomePresenter's constructor. The other first reads string resources through the Context to build
 * the support presenter's MailTo and diagnostics pattern. Neither method keeps state, so each call
 * returns a new presenter.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.gartevex.feedback.domain.service.FeedbackTrackerService;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.account.LicenseMarker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.model.MailTo;
import com.solrenex.ipvanisi.model.SystemInformation;
import com.solrenex.ipvanisi.model2.ShortcutProvider;
import com.solrenex.ipvanisi.onboarding.OnboardingPreferences;
import com.solrenex.ipvanisi.preferences.AccountInfo;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.presenter2.HomePresenter;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.ToggleState;
import com.solrenex.ipvanisi.ui.support.SupportPresenter;
import com.solrenex.ipvanisi.util.LocalLogSource;

/**
 * The presenters that need more than their constructor's arguments: the home screen's and the
 * e-mail support screen's (its address, subject and diagnostics layout come from the resources).
 */
public class FeatureModule {

  /**
   * Every parameter arrives already built. isRunningOnTablet is a plain boolean, not a service, so
   * the caller must resolve it before this runs.
   */
  HomePresenter provideAppController(Context context, AccountInfo accountInfoStorage,
      OnboardingPreferences onboardingPreferences, ShortcutController shortcutController,
      NavigationState navigationState, ToggleState toggleState, LoginInteractor loginInteractor,
      LicenseMarker licenseController, CredentialRepository credentialRepository,
      ShortcutProvider shortcutProvider, FeedbackTrackerService feedbackTrackerService,
      boolean isRunningOnTablet, AnalyticsTracker analyticsTracker) {
    // Arguments are passed unchanged and in declaration order, so any reordering of
    // HomePresenter's constructor parameters must be mirrored here.
    return new HomePresenter(context, accountInfoStorage, onboardingPreferences, shortcutController, navigationState,
        toggleState, loginInteractor, licenseController, credentialRepository, shortcutProvider, feedbackTrackerService,
        isRunningOnTablet, analyticsTracker);
  }

  SupportPresenter provideSupportViewModel(Context context, VpnController vpnPreferences,
      SystemInformation systemInformation, LocalLogSource logBackUtil, CredentialRepository credentialRepository) {
    // The address and subject come from the same string resources that ZendeskModule's
    // provideZendeskSupportConfig reads, so editing those resources changes both support paths.
    MailTo mailTo = new MailTo(context.getString(R.string.support_email), context.getString(R.string.support_email_subject), "");
    // The diagnosis pattern is handed over as an unformatted resource string, together with the
    // log source, system information, settings store and credentials.
    return new SupportPresenter(mailTo, context.getString(R.string.support_diagnosis_pattern), logBackUtil,
        systemInformation, vpnPreferences, credentialRepository);
  }
}
