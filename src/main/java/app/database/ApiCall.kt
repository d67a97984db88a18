package app.database

import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import rx.Observable

/**
 * Opens the database described by [database]: creates its tables on first use and runs the
 * migrations on an upgrade. Every store reaches the open database through [getDatabase].
 */
open class ApiCall(private val context: Context, private val database: Database,
                   private val migrationManager: MigrationManager) :
        SQLiteOpenHelper(context, database.name, null, database.version) {

    private val sqlDatabase: SqlDatabaseImpl by lazy { SqlDatabaseImpl(writableDatabase) }

    override fun onCreate(db: SQLiteDatabase) {
        val tables = SqlDatabaseImpl(db)
        database.tables.forEach { it.create(tables) }
    }

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) {
        migrationManager.migrate(context, db, oldVersion, newVersion)
    }

    fun getDatabase(): Observable<Database2> = Observable.fromCallable<Database2> { sqlDatabase }
}
