package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiClientCallTransformer;
import com.cyvano.http.api.CachedObservable;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

public final class IpGeoServiceFactory implements d.a.b_2<IpGeoFetcher> {

    private final g.a.a_2<CachedObservable<IpGeoConfiguration>> observableProvider;
    private final g.a.a_2<ApiClientCallTransformer<ResponseError>> errorClientProvider;
    private final g.a.a_2<IpGeoUpdater> serviceProvider;

    public IpGeoServiceFactory(g.a.a_2<CachedObservable<IpGeoConfiguration>> observableProvider, g.a.a_2<ApiClientCallTransformer<ResponseError>> errorClientProvider, g.a.a_2<IpGeoUpdater> serviceProvider) {
        this.observableProvider = observableProvider;
        this.errorClientProvider = errorClientProvider;
        this.serviceProvider = serviceProvider;
    }

    public static IpGeoServiceFactory create(
            g.a.a_2<CachedObservable<IpGeoConfiguration>> observableProvider,
            g.a.a_2<ApiClientCallTransformer<ResponseError>> errorClientProvider,
            g.a.a_2<IpGeoUpdater> serviceProvider) {
        return new IpGeoServiceFactory(observableProvider, errorClientProvider, serviceProvider);
    }

    /**
     * Each call builds a new IpGeoFetcher from the current values of the three providers, passed
     * in constructor order: cached configuration, error-aware client, updater. ResponseError is
     * the error model for the client transformer.
     */
    @Override
    public IpGeoFetcher get() {
        return new IpGeoFetcher(observableProvider.get(), errorClientProvider.get(), serviceProvider.get());
    }
}
