/*
 * Adds hostname and remote-id TEXT columns to protocol_table inside one transaction, and reports
 * itself as migration version 2.
 */
package app.vpn.migration

import android.content.Context
import android.database.sqlite.SQLiteDatabase

import app.database.SqlMigration
import app.logging.AppLogger

/**
 * A migration to protocol_table, to add new columns.
 */
class ProtocolExpansionMigration : SqlMigration {
    override fun migrate(context: Context, database: SQLiteDatabase?) {
        try {
            // When the database is null, every call is skipped and the migration does nothing.
            database?.beginTransaction()
            database?.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_hostname TEXT;")
            database?.execSQL("ALTER TABLE protocol_table ADD COLUMN protocol_table_remote_id TEXT;")
            database?.setTransactionSuccessful()
        } catch (error: Exception) {
            // A failure is logged and swallowed. Because setTransactionSuccessful was never
            // reached, endTransaction rolls back, so neither column is kept.
            AppLogger.instance.error(error, "Failed to add the protocol expansion migration")
        } finally {
            database?.endTransaction()
        }
    }

    override fun version() = 2
}
