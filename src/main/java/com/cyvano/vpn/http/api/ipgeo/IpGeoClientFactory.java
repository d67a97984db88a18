package com.cyvano.vpn.http.api.ipgeo;

import app.settings.GeoLocation;

public final class IpGeoClientFactory implements d.a.b_2<IpGeoUpdater> {


    private final g.a.a_2<GeoLocation> provider;

    public IpGeoClientFactory(g.a.a_2<GeoLocation> provider) {
        this.provider = provider;
    }

    public static IpGeoClientFactory create(g.a.a_2<GeoLocation> provider) {
        return new IpGeoClientFactory(provider);
    }

    /**
     * A new IpGeoUpdater on each call, wrapping whatever GeoLocation the provider returns at that
     * moment.
     */
    @Override
    public IpGeoUpdater get() {
        return new IpGeoUpdater(provider.get());
    }
}
