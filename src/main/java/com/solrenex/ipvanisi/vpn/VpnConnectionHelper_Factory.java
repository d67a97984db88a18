/*
 * Builds VpnConnectionHelper instances for the dependency injection graph out of six providers:
 * login interactor, VPN notifier, credential repository, VPN controller, VPN settings and
 * analytics tracker. The constructor and create() only store the providers, and nothing is
 * resolved until get(). get() pulls one value from each provider in that fixed order and passes
 * them positionally to a new helper, so every call returns a separate helper instance.
 */
package com.solrenex.ipvanisi.vpn;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.settings.VpnController;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class VpnConnectionHelper_Factory implements Factory<VpnConnectionHelper> {
  private final Provider<LoginInteractor> loginServiceProvider;

  private final Provider<VpnNotifier> vpnNotifierProvider;

  private final Provider<CredentialRepository> credentialsRepositoryProvider;

  private final Provider<VpnController> vpnControllerProvider;

  private final Provider<VpnSettings> vpnSettingsProvider;

  private final Provider<AnalyticsTracker> analyticsServiceProvider;

  public VpnConnectionHelper_Factory(Provider<LoginInteractor> loginServiceProvider,
      Provider<VpnNotifier> vpnNotifierProvider, Provider<CredentialRepository> credentialsRepositoryProvider,
      Provider<VpnController> vpnControllerProvider, Provider<VpnSettings> vpnSettingsProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.vpnNotifierProvider = vpnNotifierProvider;
    this.credentialsRepositoryProvider = credentialsRepositoryProvider;
    this.vpnControllerProvider = vpnControllerProvider;
    this.vpnSettingsProvider = vpnSettingsProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  /**
   * Static equivalent of the constructor, taking the providers in the same order.
   */
  public static VpnConnectionHelper_Factory create(Provider<LoginInteractor> loginServiceProvider,
      Provider<VpnNotifier> vpnNotifierProvider, Provider<CredentialRepository> credentialsRepositoryProvider,
      Provider<VpnController> vpnControllerProvider, Provider<VpnSettings> vpnSettingsProvider,
      Provider<AnalyticsTracker> analyticsServiceProvider) {
    return new VpnConnectionHelper_Factory(loginServiceProvider, vpnNotifierProvider,
        credentialsRepositoryProvider, vpnControllerProvider, vpnSettingsProvider,
        analyticsServiceProvider);
  }

  @Override
  public VpnConnectionHelper get() {
    // Argument order must match VpnConnectionHelper's constructor; because the six types all
    // differ, a swap would fail to compile, and this order is also the order in which providers
    // are queried.
    return new VpnConnectionHelper(loginServiceProvider.get(), vpnNotifierProvider.get(),
        credentialsRepositoryProvider.get(), vpnControllerProvider.get(), vpnSettingsProvider.get(),
        analyticsServiceProvider.get());
  }
}
