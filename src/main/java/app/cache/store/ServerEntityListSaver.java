package app.cache.store;

import app.database.ApiCall;
import app.database.Database2;
import app.db.query.ServerStore;
import app.model.Server;

import j.h_2;

import java.util.List;

public class ServerEntityListSaver {
    private final ServerStore serverEntityListRepository;
    private final ApiCall session;

    public ServerEntityListSaver(ServerStore serverEntityListRepository, ApiCall session) {
        this.serverEntityListRepository = serverEntityListRepository;
        this.session = session;
    }

    /**
     * Obtains a Database2 from the session and delegates to saveIn.
     */
    public h_2<List<Server>> save(List<Server> serverList) {
        return session
                .database()
                .c((Database2 tx) -> saveIn(tx, serverList));
    }

    /**
     * Writes the list with a single storeAll call on the given Database2. This step returns no
     * value.
     */
    public h_2<List<Server>> saveIn(Database2 tx, List<Server> serverList) {
        return h_2
                .c(serverList)
                .b((List<Server> it) -> {
                    serverEntityListRepository.storeAll(tx, serverList.toArray(new Server[serverList.size()]));
                });
    }
}
