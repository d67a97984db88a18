package app.database;

import android.database.Cursor;

import rx.Observable;

/**
 * Reads rows of one kind through a cursor reader and writes them in transactions.
 */
public abstract class Dao<T> {

    protected abstract long insert(Database2 database, T item);

    protected abstract Observable<T> mapCursor(Cursor cursor);

    protected abstract void replaceAll(Database2 database, T[] items);

    protected abstract void logStored(Database2 database, T[] items);

    protected abstract void logUpdated(Database2 database, T item);

    public Observable<T> map(Cursor cursor) {
        return mapCursor(cursor);
    }

    /**
     * Runs the query when subscribed and emits one item per row.
     */
    protected Observable<T> select(Database2 database, String sql, String... args) {
        return Observable.defer(new QueryObservable<>(this, database, sql, args));
    }

    /**
     * Writes all items in one transaction.
     */
    @SuppressWarnings("unchecked")
    public void store(Database2 database, T... items) {
        database.beginTransaction();
        try {
            replaceAll(database, items);
            database.setTransactionSuccessful();
            logStored(database, items);
        } finally {
            database.endTransaction();
        }
    }

    public long update(Database2 database, T item) {
        long row = insert(database, item);
        logUpdated(database, item);
        return row;
    }
}
