/*
 * Error callback for SettingsPresenter's port lookup that logs the failure through Timber.
 */
package com.solrenex.ipvanisi.home.connection

internal object ProtocolPortsErrorLogger : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        timber.log.Timber.e(error, "Failed to fetch protocol ports")
    }
}
