/*
 * Builds ServerSaver instances for dagger. get() requests an ApiCall and a PingDao anew on each
 * call and passes them in the order the ServerSaver constructor declares its parameters.
 */
package app.cache.store;

import app.database.ApiCall;
import app.db.query.PingDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerSaverFactory implements Factory<ServerSaver> {
    private final Provider<ApiCall> sessionProvider;
    private final Provider<PingDao> serverRepositoryProvider;

    public ServerSaverFactory(Provider<ApiCall> sessionProvider, Provider<PingDao> serverRepositoryProvider) {

        this.sessionProvider = sessionProvider;
        this.serverRepositoryProvider = serverRepositoryProvider;
    }

    /**
     * Static creation helper; the providers are stored and queried only in get().
     */
    public static ServerSaverFactory create(Provider<ApiCall> sessionProvider, Provider<PingDao> serverRepositoryProvider) {
        return new ServerSaverFactory(sessionProvider, serverRepositoryProvider);
    }

    @Override
    public ServerSaver get() {
        return new ServerSaver(
                sessionProvider.get(),
                serverRepositoryProvider.get());
    }
}
