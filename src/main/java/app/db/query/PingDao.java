/*
 * Reads and writes Ping rows in ping_table, where each row is a name and a ping value, for the
 * generic Dao base class. insert writes one row, replaceAll writes a batch through one compiled
 * REPLACE statement, and mapCursor turns query results into an Observable stream through
 * PingCursor.
 */
package app.db.query;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import app.database.Dao;
import app.database.Database2;
import app.logging.AppLogger;
import app.core.server.model.Ping;
import app.server.cursor.PingCursor;

import rx.Observable;

public class PingDao extends Dao<Ping> {

    @Override
    protected long insert(Database2 database, Ping item) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("ping_table_ping_name", item.getName());
        contentValues.put("ping_table_ping", item.getPing());

        // Conflict code 5 is the value of SQLiteDatabase.CONFLICT_REPLACE, which matches the
        // REPLACE INTO used by replaceAll.
        return database.insertWithOnConflict("ping_table", null, contentValues, 5);
    }

    @Override
    protected Observable<Ping> mapCursor(Cursor cursor) {
        return new PingCursor(cursor).readAll();
    }

    @Override
    protected void replaceAll(Database2 database, Ping[] items) {
        // One statement is compiled and then rebound for each item. Both parameters are set on
        // every pass, so no value carries over from the previous row. No transaction is opened
        // here, so the caller decides whether the batch is atomic. An empty array executes
        // nothing.
        final SQLiteStatement statement = database.compileStatement(
                "REPLACE INTO ping_table(ping_table_ping_name, ping_table_ping) VALUES (?, ?);"
        );
        for (final Ping ping : items) {
            statement.bindString(1, ping.getName());
            statement.bindLong(2, ping.getPing());
            statement.execute();
        }
    }

    @Override
    protected void logStored(Database2 database, Ping[] items) {
        AppLogger.INSTANCE.debug("Stored Pings %s", items.length);
    }

    @Override
    protected void logUpdated(Database2 database, Ping item) {
        AppLogger.INSTANCE.debug("Updated Ping %s with a ping of %d", item.getName(), item.getPing());
    }
}
