/*
 * Exposes a SharedPrefsVpnSettings object as VpnSettings through AppModule.provideVpnSettings.
 * get() fetches the concrete settings from its provider on each call and hands them to the static
 * helper. That helper throws a NullPointerException with the given message when the module returns
 * null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.vpn.SharedPrefsVpnSettings;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class VpnSettingsFactory implements Factory<VpnSettings> {
  private final AppModule module;

  private final Provider<SharedPrefsVpnSettings> settingsProvider;

  public VpnSettingsFactory(AppModule module,
      Provider<SharedPrefsVpnSettings> settingsProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public VpnSettings get() {
    // Consumers that depend on VpnSettings receive whatever the module returns for the given
    // SharedPrefsVpnSettings.
    return provideVpnSettings(module, settingsProvider.get());
  }

  public static VpnSettingsFactory create(AppModule module,
      Provider<SharedPrefsVpnSettings> settingsProvider) {
    return new VpnSettingsFactory(module, settingsProvider);
  }

  public static VpnSettings provideVpnSettings(AppModule instance,
      SharedPrefsVpnSettings sharedPrefsVpnSettings) {
    return Preconditions.checkNotNull(instance.provideVpnSettings(sharedPrefsVpnSettings), "Cannot return null from a non-@Nullable @Provides method");
  }
}
