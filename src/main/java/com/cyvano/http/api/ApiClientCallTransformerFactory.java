package com.cyvano.http.api;

import d.a.b_2;

import g.a.a_2;

/**
 * Each get() returns a new transformer built from what clientProvider and mapperProvider return at
 * that moment. T only carries the error model type through to the transformer.
 */
public final class ApiClientCallTransformerFactory <T> implements b_2<ApiClientCallTransformer<T>> {

    private final a_2<HttpCallExecutor> clientProvider;
    private final a_2<ResponseStreamMapper> mapperProvider;

    public ApiClientCallTransformerFactory(a_2<HttpCallExecutor> clientProvider,
                                           a_2<ResponseStreamMapper> mapperProvider) {
        this.clientProvider = clientProvider;
        this.mapperProvider = mapperProvider;
    }

    /**
     * Static creator with the same arguments as the constructor.
     */
    public static <T> ApiClientCallTransformerFactory<T> create(a_2<HttpCallExecutor>
                                                                        clientProvider, a_2<ResponseStreamMapper> mapperProvider) {
        return new ApiClientCallTransformerFactory<T>(clientProvider, mapperProvider);
    }

    @Override
    public ApiClientCallTransformer<T> get() {
        return new ApiClientCallTransformer<T>(clientProvider.get(), mapperProvider.get());
    }
}
