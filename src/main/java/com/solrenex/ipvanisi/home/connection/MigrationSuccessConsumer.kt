/*
 * After a successful credential-to-account mapping, marks AuthState as migrated and shows the
 * loading view. Unlike the failure path, it does not call observeLoginState here.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.LoginData
import app.subscription.SubscriptionBuilder
import io.reactivex.functions.Consumer

internal class MigrationSuccessConsumer(private val migrationStep: LoginMigrationConsumer) : Consumer<SubscriptionBuilder<LoginData>> {

    override fun accept(subscription: SubscriptionBuilder<LoginData>) {
        migrationStep.authState.isMigrated = true
        migrationStep.loginPresenter.view.showLoading()
    }
}
