/*
 * Offers two write paths for servers into the local database. map hands a list of JSON server
 * records to ServerEntityListSaver.save. save stores one Server through ServerStore inside each
 * database handle that ApiCall.getDatabase emits. In both paths the write runs inside an Rx
 * operator, so nothing is stored until the returned Observable is subscribed.
 */
package app.cache.mapper;

import app.cache.store.ServerEntityListSaver;
import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ServerStore;
import app.core.server.model.Server;

import com.cyvano.vpn.http.api.model.json.JsonServer;

import rx.functions.Func1;
import rx.Observable;

import java.util.LinkedList;
import java.util.List;

public class ServerJsonMapper {
    private final ApiCall session;
    private final ServerEntityListSaver serverListSaver;
    private final ServerStore serverRepository;

    /**
     * Package-private, so only code in app.cache.mapper, such as ServerJsonMapperFactory, can call
     * it.
     */
    ServerJsonMapper(ApiCall session, ServerEntityListSaver serverListSaver, ServerStore serverRepository) {
        this.session = session;
        this.serverListSaver = serverListSaver;
        this.serverRepository = serverRepository;
    }

    public Observable<List<Server>> map(List<JsonServer> jsonRecordList) {
        return Observable
                .just(jsonRecordList)
                .map((List<JsonServer> jsonRecords) -> {
                    // The records are copied into a raw list that is handed on to the saver as is.
                    List jsonLinkedList = new LinkedList<>();
                    jsonLinkedList.addAll(jsonRecords);
                    return jsonLinkedList;
                })
                .flatMap((Func1<List, Observable<? extends List<Server>>>) serverListSaver::save);
    }

    /**
     * Emits the same Server once for each handle getDatabase emits, after storing it in that
     * handle; if getDatabase emits nothing, nothing is stored or emitted.
     */
    public Observable<Server> save(Server server) {
        return session
                .getDatabase()
                .map((Database2 tx) -> {
                    serverRepository.store(tx, server);
                    return server;
                });
    }
}
