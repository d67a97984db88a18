/*
 * Supplies SharedPrefsVpnSettings to the dependency graph: each get asks the preferences provider
 * for its value and wraps it in a new settings object, caching nothing itself.
 */
package com.solrenex.ipvanisi.vpn;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds new VPN settings over the preferences the provider gives, on every get.
 */
public final class SharedPrefsVpnSettingsFactory implements Factory<SharedPrefsVpnSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public SharedPrefsVpnSettingsFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public SharedPrefsVpnSettings get() {
    // The provider is asked on every call, so its own scoping decides whether two settings objects
    // share one preferences instance.
    return new SharedPrefsVpnSettings(preferencesProvider.get());
  }

  public static SharedPrefsVpnSettingsFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new SharedPrefsVpnSettingsFactory(preferencesProvider);
  }
}
