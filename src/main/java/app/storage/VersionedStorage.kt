package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.logging.AppLogger

/**
 * The stored version is the count of migrations already applied, kept under storageKey.
 */
abstract class VersionedStorage(private val storageKey: String, private val prefs: SharedPreferences) {

    private val unsetVersion = -1
    private val migrations = mutableListOf<StoreMigration>()

    /**
    *   Performed once when the migration process can first run. This may or may not
    *   be the first version of your app but it will be the first version of your app
    *   that runs this migration technique.
    */
    abstract fun onFirstRun()

    private fun saveVersion() {
        // The version equals migrations.size, so migrations must be added before runMigrations and
        // never be reordered or removed.
        prefs.edit { putInt(storageKey, migrations.size) }
    }

    fun addMigration(migration: StoreMigration) {
        migrations.add(migration)
    }

    fun runMigrations() {
        val version = prefs.getInt(storageKey, unsetVersion)

        when {
            // On a fresh store no migration runs and the version jumps to migrations.size, so
            // onFirstRun must leave data in the latest shape.
            version == unsetVersion -> { onFirstRun() ; saveVersion() }
            // A stored version at or above migrations.size does nothing.
            version < migrations.size -> runMigrationsFrom(version)
        }
    }

    private fun runMigrationsFrom(version: Int) {
        // Example: a stored 1 with 3 migrations runs indices 1 and 2, then saves 3.
        for (i in version..migrations.lastIndex) {
            migrations[i].migrate()
            AppLogger.instance.debug("StoreMigration: %s completed", migrations[i].javaClass.simpleName)
        }
        // Saved only after every pending migration returns. A throw keeps the old version, so all
        // of them run again next time.
        saveVersion()
    }

    interface StoreMigration {
        fun migrate()
    }
}
