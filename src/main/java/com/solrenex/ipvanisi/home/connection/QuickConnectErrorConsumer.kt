package com.solrenex.ipvanisi.home.connection

import android.widget.Toast
import com.solrenex.ipvanisi.R
import k.a.b_2

internal class QuickConnectErrorConsumer(val presenter: QuickConnectPresenter) : f.a.c.e_2<Throwable> {
    /**
     * Every failure, whatever its type and even null, gets the same connection-error toast, using
     * the view's context.
     */
    override fun accept(t: Throwable?) {
        b_2.b(t, "Something went wrong when requesting the connection")
        Toast.makeText(
                presenter.view.context,
                R.string.quick_connect_label_connection_error,
                Toast.LENGTH_LONG
        ).show()
    }
}
