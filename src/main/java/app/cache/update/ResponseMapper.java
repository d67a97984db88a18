package app.cache.update;

import app.service.ServerRepository;
import app.server.value.PopJoin;
import app.core.sdk.entity.Server;

import j.b.o;
import j.h_2;

/**
 * Maps a server to the pops that match its pop name, using the repository.
 */
public class ResponseMapper implements o<Server, h_2<PopJoin>> {

    private ServerRepository repository;

    public ResponseMapper(ServerRepository repository) {
        this.repository = repository;
    }

    @Override
    public h_2<PopJoin> a(Server server) {
        return repository.findByName(server.getPopName());
    }
}
