package app.service;

import app.db.query.ServerDao;
import app.db.query.ServerStore;
import app.database.ApiCall;

import d.a.b_2;

import g.a.a_2;

/**
 * Resolves all three suppliers per get(); the argument order api, source, config must match
 * RequestBuilder's constructor.
 */
public final class RequestBuilderProvider implements b_2<RequestBuilder> {

    private final a_2<ApiCall> api;
    private final a_2<ServerDao> source;
    private final a_2<ServerStore> config;

    public RequestBuilderProvider(a_2<ApiCall> api, a_2<ServerDao> source, a_2<ServerStore> config) {
        this.api = api;
        this.source = source;
        this.config = config;
    }

    public static RequestBuilderProvider create(a_2<ApiCall> api, a_2<ServerDao> source, a_2<ServerStore> config) {
        return new RequestBuilderProvider(api, source, config);
    }

    @Override public RequestBuilder get() {
        return new RequestBuilder(api.get(), source.get(), config.get());
    }
}
