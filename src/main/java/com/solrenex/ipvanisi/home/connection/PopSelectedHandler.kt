/*
 * Success path of a card click's pop lookup: it stores the pop's country code and city as the
 * user's selection, then closes the view.
 */
package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo

class PopSelectedHandler(private val presenter: CardClickListener) : (PopInfo) -> Unit {

  override fun invoke(vpnPop: PopInfo) {
    val countryName = vpnPop.city
    val countryCode = vpnPop.countryCode
    presenter.presenter.vpnSettings.userSelectedCountryCode = countryCode
    presenter.presenter.vpnSettings.userSelectedCity = countryName
    presenter.presenter.view.close()
  }
}
