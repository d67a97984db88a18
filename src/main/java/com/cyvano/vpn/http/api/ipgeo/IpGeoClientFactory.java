/*
 * Dagger factory that builds a new IpGeoUpdater from the GeoLocation its provider supplies on each
 * get call.
 */
package com.cyvano.vpn.http.api.ipgeo;

import app.settings.GeoLocation;

public final class IpGeoClientFactory implements dagger.internal.Factory<IpGeoUpdater> {


    private final javax.inject.Provider<GeoLocation> provider;

    public IpGeoClientFactory(javax.inject.Provider<GeoLocation> provider) {
        this.provider = provider;
    }

    /**
     * Static entry point that only stores the provider.
     */
    public static IpGeoClientFactory create(javax.inject.Provider<GeoLocation> provider) {
        return new IpGeoClientFactory(provider);
    }

    @Override
    public IpGeoUpdater get() {
        return new IpGeoUpdater(provider.get());
    }
}
