/*
 * Turns a list of JSON protocol records into stored Protocol entities. The list is wrapped in an
 * Observable, copied into a LinkedList, and handed to ProtocolEntityListSaver.save, whose emitted
 * list becomes the result.
 */
package app.cache.mapper;

import app.cache.store.ProtocolEntityListSaver;
import app.core.server.model.Protocol;

import com.cyvano.vpn.http.api.model.json.JsonProtocol;

import rx.functions.Func1;
import rx.Observable;

import java.util.LinkedList;
import java.util.List;

public class ProtocolJsonMapper {
    private final ProtocolEntityListSaver protocolListSaver;

    public ProtocolJsonMapper(ProtocolEntityListSaver protocolListSaver) {
        this.protocolListSaver = protocolListSaver;
    }

    /**
     * The copy and the save run inside Rx operators, so they happen only when the returned
     * Observable is subscribed; an empty input still reaches the saver as an empty list.
     */
    public Observable<List<Protocol>> map(List<JsonProtocol> jsonRecordList) {
        return Observable
                .just(jsonRecordList)
                .map((List<JsonProtocol> jsonRecords) -> {
                    // The records are copied into a raw list that is handed on to the saver as is.
                    List protocolList = new LinkedList<>();
                    protocolList.addAll(jsonRecords);
                    return protocolList;
                })
                .flatMap((Func1<List, Observable<? extends List<Protocol>>>) protocolListSaver::save);
    }
}
