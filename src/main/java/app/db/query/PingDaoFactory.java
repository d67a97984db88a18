/*
 * Dagger factory for PingDao: one shared instance with no state, whose get() builds a new PingDao
 * on every call.
 */
package app.db.query;

public final class PingDaoFactory implements dagger.internal.Factory<PingDao> {
    private static final PingDaoFactory INSTANCE = new PingDaoFactory();

    public static PingDaoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PingDao get() {
        return new PingDao();
    }
}
