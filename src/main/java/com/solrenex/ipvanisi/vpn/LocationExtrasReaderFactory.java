package com.solrenex.ipvanisi.vpn;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() creates a new reader around the VpnSettings the provider returns at that time.
 */
public final class LocationExtrasReaderFactory implements b_2<LocationExtrasReader> {
  private final a_2<VpnSettings> storeProvider;

  public LocationExtrasReaderFactory(a_2<VpnSettings> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static LocationExtrasReaderFactory create(a_2<VpnSettings> storeProvider) {
    return new LocationExtrasReaderFactory(storeProvider);
  }

  @Override
  public LocationExtrasReader get() {
    return new LocationExtrasReader(storeProvider.get());
  }
}
