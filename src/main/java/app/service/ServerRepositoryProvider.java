/*
 * Dagger factory that builds a new ServerRepository on each get() from freshly resolved ApiCall
 * and PopJoinStore instances; create only wraps the constructor.
 */
package app.service;

import app.db.query.PopJoinStore;
import app.database.ApiCall;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerRepositoryProvider implements Factory<ServerRepository> {

    private final Provider<ApiCall> api;
    private final Provider<PopJoinStore> repository;

    public ServerRepositoryProvider(Provider<ApiCall> api, Provider<PopJoinStore> repository) {
        this.api = api;
        this.repository = repository;
    }

    public static ServerRepositoryProvider create(Provider<ApiCall> api, Provider<PopJoinStore> repository) {
        return new ServerRepositoryProvider(api, repository);
    }

    @Override public ServerRepository get() {
        return new ServerRepository(api.get(), repository.get());
    }
}
