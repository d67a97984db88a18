package app.cache.store;

import app.database.ApiCall;
import app.db.query.ServerProtocolDao;

import d.a.b_2;

import g.a.a_2;

/**
 * Builds a new ProtocolListSaver on every get(), taking a session and repository from the
 * providers at that moment. No instance is kept here.
 */
public final class ProtocolListSaverFactory implements b_2<ProtocolListSaver> {
    private final a_2<ApiCall> sessionProvider;
    private final a_2<ServerProtocolDao> protocolRepositoryProvider;

    public ProtocolListSaverFactory(a_2<ApiCall> sessionProvider, a_2<ServerProtocolDao> protocolRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.protocolRepositoryProvider = protocolRepositoryProvider;
    }

    public static ProtocolListSaverFactory create(a_2<ApiCall> sessionProvider, a_2<ServerProtocolDao> protocolRepositoryProvider) {
        return new ProtocolListSaverFactory(sessionProvider, protocolRepositoryProvider);
    }

    @Override
    public ProtocolListSaver get() {
        return new ProtocolListSaver(
                sessionProvider.get(),
                protocolRepositoryProvider.get());
    }
}
