package com.solrenex.ipvanisi.home.connection

import android.widget.Toast
import com.solrenex.ipvanisi.R
import k.a.b_2

internal class DatabaseErrorHandler(val presenter: HomePresenter) : Function1<Throwable, Unit> {

    /**
     * Any throwable gets the same generic toast, followed by a logout; the throwable's type is
     * never inspected.
     */
    override fun invoke(p1: Throwable) {
        Toast.makeText(presenter.context, R.string.login_label_error_unknown, Toast.LENGTH_LONG).show()
        b_2.b(p1, "The database is empty")
        presenter.authorizationService.logout().b(f.a.h.b_2.a()).c()
    }

}
