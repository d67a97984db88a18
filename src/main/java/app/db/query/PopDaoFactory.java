/*
 * Dagger factory for PopDao: one shared instance with no state, whose get() returns a new PopDao
 * each call.
 */
package app.db.query;

public final class PopDaoFactory implements dagger.internal.Factory<PopDao> {
    private static final PopDaoFactory INSTANCE = new PopDaoFactory();

    public static PopDaoFactory getInstance() {
        return INSTANCE;
    }

    @Override
    public PopDao get() {
        return new PopDao();
    }
}
