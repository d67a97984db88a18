/*
 * On a migration error, logs it, marks the VPN API initialized, then seeds servers so setup
 * continues after the failure.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal class MigrationErrorConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        Timber.e(e, "Error migrating to new version")
        presenter.vpnApi.isInitialized = true
        presenter.seedServers()
    }
}
