/*
 * Creates a LocationExtrasReader for dependency injection, giving it whatever VpnSettings the
 * store provider returns when get() is called; each call returns a new reader.
 */
package com.solrenex.ipvanisi.vpn;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationExtrasReaderFactory implements Factory<LocationExtrasReader> {
  private final Provider<VpnSettings> storeProvider;

  public LocationExtrasReaderFactory(Provider<VpnSettings> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static LocationExtrasReaderFactory create(Provider<VpnSettings> storeProvider) {
    return new LocationExtrasReaderFactory(storeProvider);
  }

  @Override
  public LocationExtrasReader get() {
    return new LocationExtrasReader(storeProvider.get());
  }
}
