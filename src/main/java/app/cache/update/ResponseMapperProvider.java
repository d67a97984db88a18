/*
 * Dagger factory that builds a new ResponseMapper on each get(), resolving the ServerRepository
 * from its provider at that moment rather than when the factory is built.
 */
package app.cache.update;

import app.service.ServerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResponseMapperProvider implements Factory<ResponseMapper> {

    private final Provider<ServerRepository> repository;

    public ResponseMapperProvider(Provider<ServerRepository> repository) {
        this.repository = repository;
    }

    public static ResponseMapperProvider create(Provider<ServerRepository> repository) {
        return new ResponseMapperProvider(repository);
    }

    @Override public ResponseMapper get() {
        return new ResponseMapper(repository.get());
    }
}
