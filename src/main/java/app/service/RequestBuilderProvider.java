/*
 * Dagger factory for RequestBuilder that resolves ApiCall, ServerDao and ServerStore from their
 * providers on every get() and passes them in that order to a new instance.
 */
package app.service;

import app.db.query.ServerDao;
import app.db.query.ServerStore;
import app.database.ApiCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RequestBuilderProvider implements Factory<RequestBuilder> {

    private final Provider<ApiCall> api;
    private final Provider<ServerDao> source;
    private final Provider<ServerStore> config;

    public RequestBuilderProvider(Provider<ApiCall> api, Provider<ServerDao> source, Provider<ServerStore> config) {
        this.api = api;
        this.source = source;
        this.config = config;
    }

    public static RequestBuilderProvider create(Provider<ApiCall> api, Provider<ServerDao> source, Provider<ServerStore> config) {
        return new RequestBuilderProvider(api, source, config);
    }

    @Override public RequestBuilder get() {
        return new RequestBuilder(api.get(), source.get(), config.get());
    }
}
