/*
 * Handles a migration check for HomePresenter. False only hides loading. True starts a credential
 * migration, or observes login state when AuthState already says migrated.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.account.AuthState
import io.reactivex.functions.Consumer

internal class LoginMigrationConsumer(val loginPresenter: HomePresenter,
                                      val authState: AuthState) : Consumer<Boolean> {

    override fun accept(isMigrated: Boolean) {
        if (!isMigrated) {
            loginPresenter.view.hideLoading()
            return
        }

        if (!authState.isMigrated) {
            loginPresenter.view.showError()
            // Both result consumers get this instance so they can set authState.isMigrated and
            // reach the presenter.
            loginPresenter.credentialsRepository
                    .getCredentials()
                    .map(CredentialsLoginMapper)
                    .subscribe(MigrationSuccessConsumer(this), MigrationFailureConsumer(this))
        } else {
            loginPresenter.observeLoginState()
        }

    }
}
