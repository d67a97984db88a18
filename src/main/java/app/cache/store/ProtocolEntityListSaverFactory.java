package app.cache.store;

import app.database.ApiCall;
import app.db.query.ProtocolStore;

import d.a.b_2;

import g.a.a_2;

/**
 * Hands out a fresh ProtocolEntityListSaver per get(). The repository goes first, then the
 * session, as the saver's constructor expects; the types differ, so swapping them will not
 * compile.
 */
public final class ProtocolEntityListSaverFactory implements b_2<ProtocolEntityListSaver> {
    private final a_2<ProtocolStore> protocolListRepositoryProvider;
    private final a_2<ApiCall> sessionProvider;

    public ProtocolEntityListSaverFactory(a_2<ProtocolStore> protocolListRepositoryProvider, a_2<ApiCall> sessionProvider) {

        this.protocolListRepositoryProvider = protocolListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ProtocolEntityListSaverFactory create(a_2<ProtocolStore> protocolListRepositoryProvider, a_2<ApiCall> sessionProvider) {
        return new ProtocolEntityListSaverFactory(protocolListRepositoryProvider, sessionProvider);
    }

    @Override
    public ProtocolEntityListSaver get() {
        return new ProtocolEntityListSaver(
                protocolListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
