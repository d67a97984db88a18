/*
 * Dagger factory that builds an ApiClientCallTransformer from a call executor and a response
 * stream mapper, each taken from its own provider.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiClientCallTransformerFactory <T> implements Factory<ApiClientCallTransformer<T>> {

    private final Provider<HttpCallExecutor> clientProvider;
    private final Provider<ResponseStreamMapper> mapperProvider;

    public ApiClientCallTransformerFactory(Provider<HttpCallExecutor> clientProvider,
                                           Provider<ResponseStreamMapper> mapperProvider) {
        this.clientProvider = clientProvider;
        this.mapperProvider = mapperProvider;
    }

    public static <T> ApiClientCallTransformerFactory<T> create(Provider<HttpCallExecutor>
                                                                        clientProvider, Provider<ResponseStreamMapper> mapperProvider) {
        // T only fixes the error model type, and the providers are stored without being queried.
        return new ApiClientCallTransformerFactory<T>(clientProvider, mapperProvider);
    }

    @Override
    public ApiClientCallTransformer<T> get() {
        // Each call asks both providers again and returns a new transformer, so any reuse depends
        // on how the providers are scoped.
        return new ApiClientCallTransformer<T>(clientProvider.get(), mapperProvider.get());
    }
}
