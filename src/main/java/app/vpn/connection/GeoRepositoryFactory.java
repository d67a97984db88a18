package app.vpn.connection;

import app.settings.GeoLocation;

import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher;

/**
 * Builds ServerInfoUpdater; each get() creates a new instance and asks both providers again.
 */
public final class GeoRepositoryFactory implements d.a.b_2<ServerInfoUpdater> {
    private final g.a.a_2<GeoLocation> apiProvider;

    private final g.a.a_2<IpGeoFetcher> geoApiProvider;

    public GeoRepositoryFactory(g.a.a_2<GeoLocation> apiProvider,
                                g.a.a_2<IpGeoFetcher> geoApiProvider) {
        this.apiProvider = apiProvider;
        this.geoApiProvider = geoApiProvider;
    }

    public static GeoRepositoryFactory create(g.a.a_2<GeoLocation> apiProvider,
                                              g.a.a_2<IpGeoFetcher> geoApiProvider) {
        return new GeoRepositoryFactory(apiProvider, geoApiProvider);
    }

    @Override
    public ServerInfoUpdater get() {
        // GeoLocation goes first, then IpGeoFetcher, matching the ServerInfoUpdater constructor.
        return new ServerInfoUpdater(apiProvider.get(), geoApiProvider.get());
    }
}
