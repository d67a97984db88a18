package com.solrenex.ipvanisi.home.connection

import android.view.View

class SignOutClickListener (private val presenter: QuickConnectPresenter) :  View.OnClickListener {

  override fun onClick(v: View) {
    // The clicked View is ignored; the city grid opens for the selected country.
    presenter.view.showRegion(presenter.vpnSettings.userSelectedCountryCode)
  }
}
