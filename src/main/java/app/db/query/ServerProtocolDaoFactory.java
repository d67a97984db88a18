/*
 * Dagger factory for ServerProtocolDao: a single shared factory instance whose get() creates a new
 * ServerProtocolDao on every call.
 */
package app.db.query;

public final class ServerProtocolDaoFactory implements dagger.internal.Factory<ServerProtocolDao> {
    private static final ServerProtocolDaoFactory INSTANCE = new ServerProtocolDaoFactory();

    public static ServerProtocolDaoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public ServerProtocolDao get() {
        return new ServerProtocolDao();
    }
}
