/*
 * Dagger factory for ServerInfoUpdater, built from a GeoLocation and an IpGeoFetcher.
 */
package app.vpn.connection;

import app.settings.GeoLocation;

import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher;

public final class GeoRepositoryFactory implements dagger.internal.Factory<ServerInfoUpdater> {
    private final javax.inject.Provider<GeoLocation> apiProvider;

    private final javax.inject.Provider<IpGeoFetcher> geoApiProvider;

    public GeoRepositoryFactory(javax.inject.Provider<GeoLocation> apiProvider,
                                javax.inject.Provider<IpGeoFetcher> geoApiProvider) {
        this.apiProvider = apiProvider;
        this.geoApiProvider = geoApiProvider;
    }

    public static GeoRepositoryFactory create(javax.inject.Provider<GeoLocation> apiProvider,
                                              javax.inject.Provider<IpGeoFetcher> geoApiProvider) {
        return new GeoRepositoryFactory(apiProvider, geoApiProvider);
    }

    @Override
    public ServerInfoUpdater get() {
        // apiProvider yields the GeoLocation and geoApiProvider the IpGeoFetcher, and they are
        // passed in that order. Both providers are queried on every get(), so each call produces a
        // new ServerInfoUpdater.
        return new ServerInfoUpdater(apiProvider.get(), geoApiProvider.get());
    }
}
