/*
 * Looks up Protocol rows and integer lists through ProtocolStore, on the database that ApiCall
 * supplies, by flatMapping each emitted database into one store query. The constructor is
 * package-private, so code outside app.service cannot call it and can use the public
 * SessionRepositoryProvider.create instead.
 */
package app.service;

import app.db.query.ProtocolStore;
import app.core.server.model.Protocol;
import app.core.server.model.Server;
import app.database.ApiCall;

import rx.Observable;

import java.util.List;

public class SessionRepository {

    private final ApiCall api;
    private final ProtocolStore source;

    SessionRepository(ApiCall api, ProtocolStore store) {
        this.api = api;
        source = store;
    }

    public Observable<Protocol> fetch(Server server, String protocolId) {
        return api.getDatabase().flatMap((db) -> source.findByServerAndName(db, server, protocolId));
    }

    public Observable<Protocol> fetchWith(Server server, boolean tcp, int port, String ciphers, String pinSha256) {
        return api.getDatabase().flatMap((db) -> source.findByServerAndOptions(db, server, tcp, port, ciphers, pinSha256));
    }

    /**
     * Returns the integer lists from listPorts, filtered by ip, country and the tcp flag.
     */
    public Observable<List<Integer>> fetchIds(String ip, String country, boolean tcp) {
        return api.getDatabase().flatMap((database) -> source.listPorts(database, ip, country, tcp));
    }
}
