package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase

/**
 * Runs, in version order, the migrations above the old version up to the new one.
 */
class MigrationManager(private val migrations: List<SqlMigration>) {
    fun migrate(context: Context, database: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        migrations.filter { it.version() in (oldVersion + 1)..newVersion }
                .sortedBy { it.version() }
                .forEach { it.migrate(context, database) }
    }
}
