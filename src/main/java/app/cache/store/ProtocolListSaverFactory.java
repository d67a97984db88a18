/*
 * Builds ProtocolListSaver instances for dagger. That constructor takes the ApiCall first and the
 * ServerProtocolDao second, so get() passes the provided values in that order and requests both
 * anew on each call.
 */
package app.cache.store;

import app.database.ApiCall;
import app.db.query.ServerProtocolDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolListSaverFactory implements Factory<ProtocolListSaver> {
    private final Provider<ApiCall> sessionProvider;
    private final Provider<ServerProtocolDao> protocolRepositoryProvider;

    public ProtocolListSaverFactory(Provider<ApiCall> sessionProvider, Provider<ServerProtocolDao> protocolRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.protocolRepositoryProvider = protocolRepositoryProvider;
    }

    /**
     * Static creation helper; it stores the providers without calling them.
     */
    public static ProtocolListSaverFactory create(Provider<ApiCall> sessionProvider, Provider<ServerProtocolDao> protocolRepositoryProvider) {
        return new ProtocolListSaverFactory(sessionProvider, protocolRepositoryProvider);
    }

    @Override
    public ProtocolListSaver get() {
        return new ProtocolListSaver(
                sessionProvider.get(),
                protocolRepositoryProvider.get());
    }
}
