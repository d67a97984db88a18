package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * A change to an existing database, run when it is opened at a schema version below [version].
 */
interface SqlMigration {
    fun migrate(context: Context, database: SQLiteDatabase?)

    fun version(): Int
}
