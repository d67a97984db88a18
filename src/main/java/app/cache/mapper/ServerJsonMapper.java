package app.cache.mapper;

import app.cache.store.ServerEntityListSaver;
import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ServerStore;
import app.model.Server;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import j.b.o;
import j.h_2;

import java.util.LinkedList;
import java.util.List;

public class ServerJsonMapper {
    private final ApiCall session;
    private final ServerEntityListSaver serverListSaver;
    private final ServerStore serverRepository;

    /**
     * The constructor is package-private, so instances come from ServerJsonMapperFactory or other
     * code in this package.
     */
    ServerJsonMapper(ApiCall session, ServerEntityListSaver serverListSaver, ServerStore serverRepository) {
        this.session = session;
        this.serverListSaver = serverListSaver;
        this.serverRepository = serverRepository;
    }

    public h_2<List<Server>> map(List<JsonServer> jsonRecordList) {
        return h_2
                .c(jsonRecordList)
                .e((List<JsonServer> jsonRecords) -> {
                    // The records are copied into a raw list that is handed on to the saver as is.
                    List jsonLinkedList = new LinkedList<>();
                    jsonLinkedList.addAll(jsonRecords);
                    return jsonLinkedList;
                })
                .c((o<List, h_2<? extends List<Server>>>) serverListSaver::save);
    }

    /**
     * Stores one Server through the repository on a Database2 from the session and yields that
     * same Server. Unlike map, this does not go through ServerEntityListSaver.
     */
    public h_2<Server> save(Server server) {
        return session
                .database()
                .e((Database2 tx) -> {
                    serverRepository.store(tx, server);
                    return server;
                });
    }
}
