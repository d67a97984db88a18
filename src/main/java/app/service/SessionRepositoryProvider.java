/*
 * Dagger factory for SessionRepository; get() resolves both providers and builds the instance
 * through the static create overload.
 */
package app.service;

import app.db.query.ProtocolStore;
import app.database.ApiCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SessionRepositoryProvider implements Factory<SessionRepository> {

    private final Provider<ApiCall> api;
    private final Provider<ProtocolStore> source;

    public SessionRepositoryProvider(Provider<ApiCall> api, Provider<ProtocolStore> source) {
        this.api = api;
        this.source = source;
    }

    public static SessionRepositoryProvider create(Provider<ApiCall> api, Provider<ProtocolStore> source) {
        return new SessionRepositoryProvider(api, source);
    }

    /**
     * This class sits in app.service like SessionRepository, so it can reach the package-private
     * constructor and expose it publicly to other packages.
     */
    public static SessionRepository create(ApiCall api, ProtocolStore source) {
        return new SessionRepository(api, source);
    }

    @Override public SessionRepository get() {
        return create(api.get(), source.get());
    }
}
