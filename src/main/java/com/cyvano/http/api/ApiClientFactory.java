/*
 * Dagger factory that builds an HttpCallExecutor from an OkHttpClient and a ConnectionStatus, each
 * taken from its provider.
 */
package com.cyvano.http.api;

import dagger.internal.Factory;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import app.network.status.ConnectionStatus;

public final class ApiClientFactory implements Factory<HttpCallExecutor> {

    private final Provider<OkHttpClient> httpClientProvider;
    private final Provider<ConnectionStatus> configProvider;

    public ApiClientFactory(Provider<OkHttpClient> httpClientProvider,
                            Provider<ConnectionStatus> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    public static ApiClientFactory create(Provider<OkHttpClient> httpClientProvider,
                                          Provider<ConnectionStatus> configProvider) {
        // Static entry point matching the constructor; the providers are only stored here and are
        // not queried.
        return new ApiClientFactory(httpClientProvider, configProvider);
    }

    @Override
    public HttpCallExecutor get() {
        // Each call queries both providers and builds a new executor; instances are not shared
        // between calls.
        return new HttpCallExecutor(httpClientProvider.get(), configProvider.get());
    }
}
