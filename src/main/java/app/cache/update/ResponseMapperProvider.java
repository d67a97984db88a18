package app.cache.update;

import app.service.ServerRepository;

import d.a.b_2;

import g.a.a_2;

/**
 * The repository is resolved on each get(), so each mapper receives whatever the supplier returns
 * at that moment.
 */
public final class ResponseMapperProvider implements b_2<ResponseMapper> {

    private final a_2<ServerRepository> repository;

    public ResponseMapperProvider(a_2<ServerRepository> repository) {
        this.repository = repository;
    }

    public static ResponseMapperProvider create(a_2<ServerRepository> repository) {
        return new ResponseMapperProvider(repository);
    }

    @Override public ResponseMapper get() {
        return new ResponseMapper(repository.get());
    }
}
