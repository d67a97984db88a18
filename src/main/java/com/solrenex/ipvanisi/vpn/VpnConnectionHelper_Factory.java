package com.solrenex.ipvanisi.vpn;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.settings.VpnController;

import d.a.b_2;

import g.a.a_2;

/**
 * Builds a new VpnConnectionHelper on every get(), reading all six providers at that time.
 */
public final class VpnConnectionHelper_Factory implements b_2<VpnConnectionHelper> {
  private final a_2<LoginInteractor> loginServiceProvider;

  private final a_2<VpnNotifier> vpnNotifierProvider;

  private final a_2<CredentialRepository> credentialsRepositoryProvider;

  private final a_2<VpnController> vpnControllerProvider;

  private final a_2<VpnSettings> vpnSettingsProvider;

  private final a_2<AnalyticsTracker> analyticsServiceProvider;

  public VpnConnectionHelper_Factory(a_2<LoginInteractor> loginServiceProvider,
      a_2<VpnNotifier> vpnNotifierProvider, a_2<CredentialRepository> credentialsRepositoryProvider,
      a_2<VpnController> vpnControllerProvider, a_2<VpnSettings> vpnSettingsProvider,
      a_2<AnalyticsTracker> analyticsServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.vpnNotifierProvider = vpnNotifierProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.vpnControllerProvider = vpnControllerProvider;
    this.vpnSettingsProvider = vpnSettingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static VpnConnectionHelper_Factory create(a_2<LoginInteractor> loginServiceProvider,
      a_2<VpnNotifier> vpnNotifierProvider, a_2<CredentialRepository> credentialsRepositoryProvider,
      a_2<VpnController> vpnControllerProvider, a_2<VpnSettings> vpnSettingsProvider,
      a_2<AnalyticsTracker> analyticsServiceProvider) {
    return new VpnConnectionHelper_Factory(loginServiceProvider, vpnNotifierProvider,
        credentialsRepositoryProvider, vpnControllerProvider, vpnSettingsProvider,
        analyticsServiceProvider);
  }

  @Override
  public VpnConnectionHelper get() {
    // Argument order must match the VpnConnectionHelper constructor: login, notifier, credentials,
    // controller, settings, analytics.
    return new VpnConnectionHelper(loginServiceProvider.get(), vpnNotifierProvider.get(),
        credentialsRepositoryProvider.get(), vpnControllerProvider.get(), vpnSettingsProvider.get(),
        analyticsServiceProvider.get());
  }
}
