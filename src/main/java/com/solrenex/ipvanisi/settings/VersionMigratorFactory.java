/*
 * create wraps three providers in a factory. get resolves each provider at call time, not at
 * construction, and passes the results through newInstance. newInstance can also be called
 * directly with ready instances.
 */
package com.solrenex.ipvanisi.settings;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new VersionMigrator on each get, from the stored preferences, the VPN settings and the
 * login interactor.
 */
public final class VersionMigratorFactory implements Factory<VersionMigrator> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<VpnSettings> vpnSettingsProvider;

  private final Provider<LoginInteractor> loginInteractorProvider;

  public VersionMigratorFactory(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnSettings> vpnSettingsProvider, Provider<LoginInteractor> loginInteractorProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.vpnSettingsProvider = vpnSettingsProvider;
    this.loginInteractorProvider = loginInteractorProvider;
  }

  @Override
  public VersionMigrator get() {
    // The providers are queried in parameter order: preferences, VPN settings, then the login
    // interactor. Each VersionMigrator registers its own migrations in its init block.
    return newInstance(sharedPreferencesProvider.get(), vpnSettingsProvider.get(), loginInteractorProvider.get());
  }

  public static VersionMigratorFactory create(Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<VpnSettings> vpnSettingsProvider, Provider<LoginInteractor> loginInteractorProvider) {
    return new VersionMigratorFactory(sharedPreferencesProvider, vpnSettingsProvider, loginInteractorProvider);
  }

  /**
   * Skips the providers entirely; the VersionMigrator constructor builds its own
   * SharedPrefsVpnController over the given preferences for its startup-country migration.
   */
  public static VersionMigrator newInstance(SharedPreferences sharedPreferences, VpnSettings vpnSettings,
      LoginInteractor loginInteractor) {
    return new VersionMigrator(sharedPreferences, vpnSettings, loginInteractor);
  }
}
