/*
 * Persists servers with their pop name, and counts them. storeAll is the full rewrite path: inside
 * one transaction it empties the server and status tables, rewrites the servers through the
 * compiled REPLACE in replaceAll, then has ServerDao rewrite their statuses. Reads are mapped
 * through ServerStatusCursor.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Server;
import app.server.cursor.ServerStatusCursor;

import rx.Observable;

public class ServerStore extends OrderedQuery<Server> {
    @Override protected long insert(Database2 database, Server item) {
        final ContentValues values = new ContentValues();
        values.put("server_table_name", item.getName());
        values.put("server_table_pop", item.getPop());
        return database.insertWithOnConflict("server_table", null, values, 5);
    }

    @Override
    protected void replaceAll(Database2 database, Server[] items) {
        // One compiled statement is rebound for each server, and a null name or pop makes
        // bindString throw.
        SQLiteStatement statement = database.compileStatement("REPLACE INTO server_table(server_table_name, server_table_pop) VALUES (?, ?);");
        for (Server item : items) {
            statement.bindString(1, item.getName());
            statement.bindString(2, item.getPop());
            statement.execute();
        }
    }

    public void storeAll(Database2 database, Server... servers) {
        final long begin = System.currentTimeMillis();
        database.beginTransaction();
        try {
            // Clearing first leaves exactly the given servers stored, so any server missing from
            // the new list is gone afterwards.
            clearTables(database);
            replaceAll(database, servers);
            new ServerDao(this).replaceStatuses(database, servers);
            // The transaction is marked successful only after every write. If an earlier step
            // throws, endTransaction in finally rolls everything back, including the clearing, so
            // the old tables survive.
            database.setTransactionSuccessful();
            logStored(database, servers);
        }
        finally {
            database.endTransaction();
        }

        final long time = System.currentTimeMillis() - begin;
        AppLogger.INSTANCE.debug("Timing: Store Item took %s ms", time);
    }

    @Override
    protected Observable<Server> mapCursor(Cursor cursor) {
        return new ServerStatusCursor(cursor).readAll();
    }

    @Override
    protected void logStored(Database2 database, Server[] items) {
        AppLogger.INSTANCE.debug("Stored Servers: %s", items.length);
    }

    private void clearTables(Database2 db) {
        db.delete("server_table", null, null);
        db.delete("server_status_table", null, null);
    }

    @Override
    protected void logUpdated(Database2 database, Server item) {
        AppLogger.INSTANCE.debug("Updated Server: %s", item.getName());
    }

    public int countServers(Database2 db) {
        // COUNT(*) always yields exactly one row, even for an empty table, so moveToFirst lands on
        // it and the count is 0 in that case.
        final Cursor cursor = db.rawQuery("SELECT  COUNT(*)  FROM server_table", new String[0]);
        cursor.moveToFirst();
        final int count = cursor.getInt(0);
        cursor.close();
        return count;
    }
}
