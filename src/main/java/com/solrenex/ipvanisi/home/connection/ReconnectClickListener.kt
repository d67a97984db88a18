package com.solrenex.ipvanisi.home.connection

import android.view.View

internal class ReconnectClickListener(private val presenter: QuickConnectPresenter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        // Opens the server grid of the selected country and city; the clicked View is ignored.
        presenter.view.showWarning(
            presenter.vpnSettings.userSelectedCountryCode,
            presenter.vpnSettings.userSelectedCity
        )
    }
}
