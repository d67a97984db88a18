/*
 * Keeps capacity figures per server and protocol in server_protocol_table, where each row is a
 * server name, a protocol id and a capacity taken from a Capacity value. store swaps in a complete
 * new set inside one transaction by deleting all rows and then batch-writing the given items.
 * insert handles single rows, and mapCursor reads rows back through ServerProtocolCursor as an
 * Observable.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Dao;
import app.database.Database2;
import app.logging.AppLogger;
import app.server.cursor.ServerProtocolCursor;
import app.server.value.Capacity;

import rx.Observable;

public class ServerProtocolDao extends Dao<Capacity> {

    @Override
    protected long insert(Database2 database, Capacity item) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("server_protocol_table_server_name", item.getServer());
        contentValues.put("server_protocol_table_protocol_id", item.getProtocol());
        contentValues.put("server_protocol_table_capacity", item.getCapacity());
        // Conflict code 5 is SQLiteDatabase.CONFLICT_REPLACE, the same effect as the REPLACE INTO
        // in replaceAll.
        return database.insertWithOnConflict("server_protocol_table", null, contentValues, 5);
    }

    /**
     * If any row fails, endTransaction runs without the success flag and the delete is rolled
     * back, so the previous capacities stay intact. An empty array commits an empty table.
     */
    public void store(Database2 database, Capacity... capacities) {
        final long startTime = System.currentTimeMillis();
        database.beginTransaction();
        try {
            clearTable(database);
            replaceAll(database, capacities);
            database.setTransactionSuccessful();
            logStored(database, capacities);
        } finally {
            database.endTransaction();
        }

        final long endTime = System.currentTimeMillis();
        final long totalTime = endTime - startTime;
        AppLogger.INSTANCE.debug("Timing: Store Item took %s ms", totalTime);
    }


    @Override
    protected Observable<Capacity> mapCursor(Cursor cursor) {
        return new ServerProtocolCursor(cursor).readAll();
    }

    @Override
    protected void replaceAll(Database2 database, Capacity[] items) {
        // The server name is bound as a string, and the protocol id and capacity as longs. All
        // three are rebound for each item, so the reused statement never carries values from the
        // previous one.
        final SQLiteStatement statement = database.compileStatement(
                "REPLACE INTO server_protocol_table(server_protocol_table_server_name, server_protocol_table_protocol_id, server_protocol_table_capacity) VALUES (?, ?, ?);"
        );
        for (final Capacity item : items) {
            statement.bindString(1, item.getServer());
            statement.bindLong(2, item.getProtocol());
            statement.bindLong(3, item.getCapacity());
            statement.execute();
        }
    }

    @Override
    protected void logStored(Database2 database, Capacity[] items) {
        AppLogger.INSTANCE.debug("Stored Capacity for %d servers", items.length);
    }

    @Override
    protected void logUpdated(Database2 database, Capacity item) {
        AppLogger.INSTANCE.debug("Updated Capacity of Server %s and Protocol Id %d", item.getServer(), item.getProtocol());
    }


    /**
     * Removes every row. It is called only inside store's transaction, so a failed store undoes
     * it.
     */
    private void clearTable(Database2 database) {
        database.delete("server_protocol_table", null, null);
    }
}
