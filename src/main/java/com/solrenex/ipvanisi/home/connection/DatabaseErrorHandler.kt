/*
 * Handles any throwable by showing a long toast with the unknown-error text, logging it, then
 * starting a logout on the io scheduler whose failure is only logged.
 */
package com.solrenex.ipvanisi.home.connection

import android.widget.Toast
import com.solrenex.ipvanisi.R
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

internal class DatabaseErrorHandler(val presenter: HomePresenter) : Function1<Throwable, Unit> {

    override fun invoke(p1: Throwable) {
        Toast.makeText(presenter.context, R.string.login_label_error_unknown, Toast.LENGTH_LONG).show()
        Timber.e(p1, "The database is empty")
        presenter.authorizationService.logout().subscribeOn(Schedulers.io()).subscribe({}, { Timber.e(it, "Logout failed") })
    }

}
