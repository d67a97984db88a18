/*
 * Rebuilds the app's SQLite tables from scratch inside one transaction: it drops seven tables,
 * then asks each schema registered in buildMigrations to create its table through an adapter that
 * wraps the same connection. The open flag tracks whether the transaction still needs ending. Any
 * exception is logged and swallowed, so callers never see a failed migration.
 */
package com.solrenex.ipvanisi.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;

import app.database.Database;
import app.database.DatabaseBuilder;
import app.core.storage.database.TableSchema;
import app.database.SqlDatabaseImpl;
import app.database.SqlMigration;
import app.server.schema.FavoriteTableSchema;
import app.server.schema.PingTableSchema;
import app.server.schema.PopTableSchema;
import app.server.schema.ProtocolTableSchema;
import app.server.schema.ServerProtocolTableSchema;
import app.server.schema.ServerStatusTableSchema;
import app.server.schema.ServerTableSchema;

public class IpvDatabaseMigration implements SqlMigration {

    @Override
    public void migrate(Context context, SQLiteDatabase db) {
        // True from beginTransaction until finishTransaction returns; the finally block uses it to
        // end a transaction that an exception left open.
        boolean open = false;
        try {
            db.beginTransaction();
            open = true;
            // IF EXISTS lets each drop succeed on a database where that table was never created.
            db.execSQL("DROP TABLE IF EXISTS server_table");
            db.execSQL("DROP TABLE IF EXISTS pop_table");
            db.execSQL("DROP TABLE IF EXISTS protocol_table");
            db.execSQL("DROP TABLE IF EXISTS server_protocol_table");
            db.execSQL("DROP TABLE IF EXISTS favorite_table");
            db.execSQL("DROP TABLE IF EXISTS server_status_table");
            db.execSQL("DROP TABLE IF EXISTS ping_table");

            // The adapter wraps the same db, so the creates below run inside the transaction begun
            // above.
            SqlDatabaseImpl adapter = new SqlDatabaseImpl(db);
            Database database = buildMigrations();
            List<TableSchema> migrators = database.getTables();
            for (TableSchema migrator: migrators) {
                migrator.create(adapter);
            }
            adapter.finishTransaction();
            open = false;
        } catch (Exception e) {
            timber.log.Timber.e(e, "Failed to clear and migrate the database");
        } finally {
            if (open) {
                db.endTransaction();
            }
        }
    }

    /**
     * migrate reads only the tables from the result, so the database name and version passed to
     * the builder do not affect what it creates.
     */
    private Database buildMigrations() {
        // The version here must match version().
        DatabaseBuilder builder = new DatabaseBuilder("ipv.db", 6);
        builder.addSchema(new ServerTableSchema());
        builder.addSchema(new PopTableSchema());
        builder.addSchema(new ProtocolTableSchema());
        builder.addSchema(new ServerProtocolTableSchema());
        builder.addSchema(new FavoriteTableSchema());
        builder.addSchema(new ServerStatusTableSchema());
        builder.addSchema(new PingTableSchema());
        return builder;
    }

    @Override
    public int version() {
        return 6;
    }
}
