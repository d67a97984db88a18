/*
 * Builds ProtocolEntityListSaver instances for dagger. The saver's constructor takes the
 * ProtocolStore first and the ApiCall second, so get() passes the provided values in that order,
 * asking both providers anew for each new saver.
 */
package app.cache.store;

import app.database.ApiCall;
import app.db.query.ProtocolStore;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolEntityListSaverFactory implements Factory<ProtocolEntityListSaver> {
    private final Provider<ProtocolStore> protocolListRepositoryProvider;
    private final Provider<ApiCall> sessionProvider;

    public ProtocolEntityListSaverFactory(Provider<ProtocolStore> protocolListRepositoryProvider, Provider<ApiCall> sessionProvider) {

        this.protocolListRepositoryProvider = protocolListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    /**
     * Static creation helper with the same argument order as the constructor; neither provider is
     * called here.
     */
    public static ProtocolEntityListSaverFactory create(Provider<ProtocolStore> protocolListRepositoryProvider, Provider<ApiCall> sessionProvider) {
        return new ProtocolEntityListSaverFactory(protocolListRepositoryProvider, sessionProvider);
    }

    @Override
    public ProtocolEntityListSaver get() {
        return new ProtocolEntityListSaver(
                protocolListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
