package com.solrenex.ipvanisi.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the device's account flags (DeviceInfoImpl) over the given preferences; each instance
 * reads and writes the same keys, so separate instances agree.
 */
public final class LicenseStoreFactory implements Factory<DeviceInfo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public LicenseStoreFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public DeviceInfo get() {
    return newInstance(preferencesProvider.get());
  }

  public static LicenseStoreFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new LicenseStoreFactory(preferencesProvider);
  }

  public static DeviceInfo newInstance(SharedPreferences preferences) {
    return new DeviceInfoImpl(preferences);
  }
}
