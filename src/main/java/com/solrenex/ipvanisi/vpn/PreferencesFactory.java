package com.solrenex.ipvanisi.vpn;

import android.content.SharedPreferences;

import d.a.b_2;

import g.a.a_2;

/**
 * Returns a new SharedPrefsVpnSettings on every get(), wrapping whatever SharedPreferences the
 * provider supplies at that time.
 */
public final class PreferencesFactory implements b_2<SharedPrefsVpnSettings> {
  private final a_2<SharedPreferences> preferencesProvider;

  public PreferencesFactory(a_2<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static PreferencesFactory create(a_2<SharedPreferences> preferencesProvider) {
    return new PreferencesFactory(preferencesProvider);
  }

  @Override
  public SharedPrefsVpnSettings get() {
    return new SharedPrefsVpnSettings(preferencesProvider.get());
  }
}
