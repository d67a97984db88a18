/*
 * Provider methods wire up the support library. The analytics and log providers, built from app
 * services, feed the ExternalProviders returned as the ProviderLocator. The configuration methods
 * read the URL, address, subject, departments and chat tag prefix from resources. Only
 * provideZendeskConfig uses fixed constants instead of resources.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.analytics2.AnalyticsRepository;
import com.solrenex.ipvanisi.analytics2.ExternalProviders;
import com.solrenex.ipvanisi.analytics2.LogBackProvider;
import com.solrenex.ipvanisi.util.LocalLogSource;
import com.vallazo.implementation.ProviderLocator;
import com.vallazo.implementation.config.EmailSupportConfiguration;
import com.vallazo.implementation.config.ZendeskData;

import java.util.Arrays;
import java.util.List;

import app.support.impl.DelegatingLogProvider;
import support.provider.LogProvider;
import support.provider.SupportProvider;

/**
 * The support feature's bindings: its configuration (from the app's resources) and the log and
 * analytics providers it reaches the app through.
 */
public class ZendeskModule {

  /**
   * The order flips here: ExternalProviders takes the analytics provider first and the log
   * provider second.
   */
  ProviderLocator provideVallaZoSdk(LogProvider logProvider, SupportProvider analyticsProvider) {
    return new ExternalProviders(analyticsProvider, logProvider);
  }

  SupportProvider provideAnalyticsProvider(AnalyticsTracker analytics) {
    // Wraps the app's AnalyticsTracker so that the support library reports through it.
    return new AnalyticsRepository(analytics);
  }

  LogProvider provideLogProvider(LocalLogSource logBackUtil) {
    // Two layers: LogBackProvider adapts the local log source, and DelegatingLogProvider wraps
    // that as the library's LogProvider.
    return new DelegatingLogProvider(new LogBackProvider(logBackUtil));
  }

  EmailSupportConfiguration provideZendeskSupportConfig(Context context) {
    // Shares the support_email and support_email_subject resources with the MailTo built in
    // FeatureModule.
    return new EmailSupportConfiguration(context.getString(R.string.support_url),
        context.getString(R.string.support_email), context.getString(R.string.support_email_subject));
  }

  ZendeskData provideZendeskConfig() {
    // All four values are static final constants, which are initialised before any instance method
    // can run.
    return new ZendeskData(ZENDESK_URL, ZENDESK_APPLICATION_ID, ZENDESK_OAUTH_CLIENT_ID, ZOPIM_ACCOUNT_KEY);
  }

  List<String> provideZendeskSupportDepartments(Context mobileContext) {
    // Arrays.asList returns a fixed-size list backed by the resource array, so adding or removing
    // entries throws UnsupportedOperationException.
    return Arrays.asList(mobileContext.getResources().getStringArray(R.array.support_departments));
  }

  String provideZendeskChatTagPrefix(Context mobileContext) {
    return mobileContext.getString(R.string.support_chat_tag_prefix);
  }

  /**
   * The help centre and chat accounts; the support stand-ins (stubs/) take them as given.
   */
  private static final String ZENDESK_URL = "https://support.vpnclient.example";
  private static final String ZENDESK_APPLICATION_ID = "local-application";
  private static final String ZENDESK_OAUTH_CLIENT_ID = "local-client";
  private static final String ZOPIM_ACCOUNT_KEY = "local-chat";
}
