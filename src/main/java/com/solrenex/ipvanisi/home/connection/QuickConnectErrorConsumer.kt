/*
 * Handles a failed connection request by logging the throwable, then showing a long toast with the
 * connection-error string in the context of the presenter's view.
 */
package com.solrenex.ipvanisi.home.connection

import android.widget.Toast
import com.solrenex.ipvanisi.R
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class QuickConnectErrorConsumer(val presenter: QuickConnectPresenter) : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t, "Something went wrong when requesting the connection")
        Toast.makeText(
                presenter.view.context,
                R.string.quick_connect_label_connection_error,
                Toast.LENGTH_LONG
        ).show()
    }
}
