package app.cache.store;

import app.database.ApiCall;
import app.db.query.ServerStore;

import d.a.b_2;

import g.a.a_2;

/**
 * Supplies a new ServerEntityListSaver per get(). The repository is passed before the session, in
 * the order the saver's constructor takes them.
 */
public final class ServerEntityListSaverFactory implements b_2<ServerEntityListSaver> {
    private final a_2<ServerStore> serverEntityListRepositoryProvider;
    private final a_2<ApiCall> sessionProvider;

    public ServerEntityListSaverFactory(a_2<ServerStore> serverEntityListRepositoryProvider, a_2<ApiCall> sessionProvider) {

        this.serverEntityListRepositoryProvider = serverEntityListRepositoryProvider;
        this.sessionProvider = sessionProvider;
    }

    public static ServerEntityListSaverFactory create(a_2<ServerStore> serverEntityListRepositoryProvider, a_2<ApiCall> sessionProvider) {
        return new ServerEntityListSaverFactory(serverEntityListRepositoryProvider, sessionProvider);
    }

    @Override
    public ServerEntityListSaver get() {
        return new ServerEntityListSaver(
                serverEntityListRepositoryProvider.get(),
                sessionProvider.get());
    }
}
