package app.service;

import app.db.query.ProtocolStore;
import app.database.ApiCall;

import d.a.b_2;

import g.a.a_2;

public final class SessionRepositoryProvider implements b_2<SessionRepository> {

    private final a_2<ApiCall> api;
    private final a_2<ProtocolStore> source;

    public SessionRepositoryProvider(a_2<ApiCall> api, a_2<ProtocolStore> source) {
        this.api = api;
        this.source = source;
    }

    public static SessionRepositoryProvider create(a_2<ApiCall> api, a_2<ProtocolStore> source) {
        return new SessionRepositoryProvider(api, source);
    }

    /**
     * Static factory reachable from any package, since the constructor is package-private.
     */
    public static SessionRepository create(ApiCall api, ProtocolStore source) {
        return new SessionRepository(api, source);
    }

    /**
     * get() goes through create, so both paths build instances the same way.
     */
    @Override public SessionRepository get() {
        return create(api.get(), source.get());
    }
}
