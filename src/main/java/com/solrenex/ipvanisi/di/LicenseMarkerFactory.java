/*
 * Turns a DeviceInfo into a LicenseMarker through AppModule.provideDeviceInfo. get() asks the
 * DeviceInfo provider for a value on each call and passes it to the static helper. That helper
 * throws a NullPointerException with the given message if the module returns null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.account.DeviceInfo;
import com.solrenex.ipvanisi.account.LicenseMarker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LicenseMarkerFactory implements Factory<LicenseMarker> {
  private final AppModule module;

  private final Provider<DeviceInfo> deviceInfoProvider;

  public LicenseMarkerFactory(AppModule module, Provider<DeviceInfo> deviceInfoProvider) {
    this.module = module;
    this.deviceInfoProvider = deviceInfoProvider;
  }

  @Override
  public LicenseMarker get() {
    return provideDeviceInfo(module, deviceInfoProvider.get());
  }

  public static LicenseMarkerFactory create(AppModule module,
      Provider<DeviceInfo> deviceInfoProvider) {
    return new LicenseMarkerFactory(module, deviceInfoProvider);
  }

  /**
   * Usable without a factory instance when the caller already holds a DeviceInfo.
   */
  public static LicenseMarker provideDeviceInfo(AppModule instance, DeviceInfo deviceInfo) {
    return Preconditions.checkNotNull(instance.provideDeviceInfo(deviceInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
