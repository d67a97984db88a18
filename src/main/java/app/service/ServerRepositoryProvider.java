package app.service;

import app.db.query.PopJoinStore;
import app.database.ApiCall;

import d.a.b_2;

import g.a.a_2;

/**
 * Both suppliers are resolved on each get(); construction only stores them.
 */
public final class ServerRepositoryProvider implements b_2<ServerRepository> {

    private final a_2<ApiCall> api;
    private final a_2<PopJoinStore> repository;

    public ServerRepositoryProvider(a_2<ApiCall> api, a_2<PopJoinStore> repository) {
        this.api = api;
        this.repository = repository;
    }

    public static ServerRepositoryProvider create(a_2<ApiCall> api, a_2<PopJoinStore> repository) {
        return new ServerRepositoryProvider(api, repository);
    }

    /**
     * The argument order, api then store, matches ServerRepository's constructor.
     */
    @Override public ServerRepository get() {
        return new ServerRepository(api.get(), repository.get());
    }
}
