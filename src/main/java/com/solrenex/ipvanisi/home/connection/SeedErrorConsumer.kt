/*
 * Handles a failed server seed. It hides the country view, shows an unknown-error toast,
 * disconnects the VPN passing false, shows the same error message in the view, and logs the
 * throwable.
 */
package com.solrenex.ipvanisi.home.connection

import android.widget.Toast
import com.solrenex.ipvanisi.R
import timber.log.Timber

internal class SeedErrorConsumer(private val presenter: QuickConnectPresenter) :
    Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        presenter.view.hideCountry()
        Toast.makeText(presenter.view.context, R.string.login_label_error_unknown, Toast.LENGTH_LONG)
            .show()
        presenter.disconnectVpn(false)
        presenter.view.showErrorMessage(R.string.login_label_error_unknown)
        Timber.e(
            throwable,
            "Failed to seed with file database from HomePresenter"
        )
    }
}
