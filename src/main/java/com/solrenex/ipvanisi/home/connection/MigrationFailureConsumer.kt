/*
 * After a failed credential migration, logs the error and still marks AuthState as migrated, so
 * later checks in LoginMigrationConsumer skip migration. It then starts observing login state.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer

internal class MigrationFailureConsumer(private val migrationStep: LoginMigrationConsumer) : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        timber.log.Timber.e(e, "Error migrating to new version")
        migrationStep.authState.isMigrated = true
        migrationStep.loginPresenter.observeLoginState()
    }
}
