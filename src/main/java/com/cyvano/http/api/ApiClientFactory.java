package com.cyvano.http.api;

import d.a.b_2;

import g.a.a_2;

import okhttp3.OkHttpClient;

import app.network.status.ConnectionStatus;

public final class ApiClientFactory implements b_2<HttpCallExecutor> {

    private final a_2<OkHttpClient> httpClientProvider;
    private final a_2<ConnectionStatus> configProvider;

    public ApiClientFactory(a_2<OkHttpClient> httpClientProvider,
                            a_2<ConnectionStatus> configProvider) {
        this.httpClientProvider = httpClientProvider;
        this.configProvider = configProvider;
    }

    public static ApiClientFactory create(a_2<OkHttpClient> httpClientProvider,
                                          a_2<ConnectionStatus> configProvider) {
        return new ApiClientFactory(httpClientProvider, configProvider);
    }

    @Override
    public HttpCallExecutor get() {
        // A new HttpCallExecutor on every call, built from the current OkHttpClient and
        // ConnectionStatus values. Whether executors share one client depends on
        // httpClientProvider.
        return new HttpCallExecutor(httpClientProvider.get(), configProvider.get());
    }
}
