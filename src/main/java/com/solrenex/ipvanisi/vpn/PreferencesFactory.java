/*
 * Produces a SharedPrefsVpnSettings wrapped around the SharedPreferences fetched from its provider
 * on each get() call, so each request yields a new settings object.
 */
package com.solrenex.ipvanisi.vpn;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PreferencesFactory implements Factory<SharedPrefsVpnSettings> {
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  @Override
  public SharedPrefsVpnSettings get() {
    return new SharedPrefsVpnSettings(preferencesProvider.get());
  }
}
