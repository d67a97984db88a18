/*
 * Dagger factory that builds an IpGeoFetcher from three parts: a cached observable of
 * IpGeoConfiguration, an API call transformer whose error model is ResponseError, and an
 * IpGeoUpdater.
 */
package com.cyvano.vpn.http.api.ipgeo;

import com.cyvano.http.api.ApiClientCallTransformer;
import com.cyvano.http.api.CachedObservable;
import com.cyvano.vpn.http.api.model.auth.ResponseError;

public final class IpGeoServiceFactory implements dagger.internal.Factory<IpGeoFetcher> {

    private final javax.inject.Provider<CachedObservable<IpGeoConfiguration>> observableProvider;
    /**
     * The type argument fixes ResponseError as the model parsed from error responses.
     */
    private final javax.inject.Provider<ApiClientCallTransformer<ResponseError>> errorClientProvider;
    private final javax.inject.Provider<IpGeoUpdater> serviceProvider;

    public IpGeoServiceFactory(javax.inject.Provider<CachedObservable<IpGeoConfiguration>> observableProvider, javax.inject.Provider<ApiClientCallTransformer<ResponseError>> errorClientProvider, javax.inject.Provider<IpGeoUpdater> serviceProvider) {
        this.observableProvider = observableProvider;
        this.errorClientProvider = errorClientProvider;
        this.serviceProvider = serviceProvider;
    }

    public static IpGeoServiceFactory create(
            javax.inject.Provider<CachedObservable<IpGeoConfiguration>> observableProvider,
            javax.inject.Provider<ApiClientCallTransformer<ResponseError>> errorClientProvider,
            javax.inject.Provider<IpGeoUpdater> serviceProvider) {
        // Only stores the providers; none of them is queried until get.
        return new IpGeoServiceFactory(observableProvider, errorClientProvider, serviceProvider);
    }

    @Override
    public IpGeoFetcher get() {
        // Each call queries all three providers and passes the results in the order the
        // IpGeoFetcher constructor takes them.
        return new IpGeoFetcher(observableProvider.get(), errorClientProvider.get(), serviceProvider.get());
    }
}
