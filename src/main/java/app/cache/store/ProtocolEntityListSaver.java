package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ProtocolStore;
import app.model.Protocol;

import j.h_2;

import java.util.List;

public class ProtocolEntityListSaver {
    private final ApiCall session;
    private final ProtocolStore protocolListRepository;

    public ProtocolEntityListSaver(ProtocolStore protocolListRepository, ApiCall session) {
        this.session = session;
        this.protocolListRepository = protocolListRepository;
    }

    /**
     * Obtains a Database2 from the session and saves into it through saveIn.
     */
    public h_2<List<Protocol>> save(List<Protocol> protocolList) {
        return session
                .database()
                .c((Database2 tx) -> saveIn(tx, protocolList));
    }

    /**
     * Unlike ProtocolListSaver, this store step returns no value. It only writes the list, as an
     * array, in one call.
     */
    public h_2<List<Protocol>> saveIn(Database2 tx, List<Protocol> protocolList) {
        return h_2
                .c(protocolList)
                .b((List<Protocol> it) -> {
                    protocolListRepository.store(tx, it.toArray(new Protocol[it.size()]));
                });
    }

}
