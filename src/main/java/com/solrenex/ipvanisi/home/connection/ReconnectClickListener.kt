package com.solrenex.ipvanisi.home.connection

import android.view.View

internal class ReconnectClickListener(private val presenter: QuickConnectPresenter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Retries login with the presenter's stored credentials; the clicked View is ignored.
        presenter.view.login(
            presenter.loginCredentials.username,
            presenter.loginCredentials.password
        )
    }
}
