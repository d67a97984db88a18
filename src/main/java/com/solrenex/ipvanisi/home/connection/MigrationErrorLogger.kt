/*
 * Logs a migration failure at error level with the throwable attached and does nothing else.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal object MigrationErrorLogger : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.e(e, "Error migrating to new version")
    }
}
