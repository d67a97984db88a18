package com.solrenex.ipvanisi.home.connection

import app.vpn.model3.PopInfo

class PopSelectedHandler(private val presenter: CardClickListener) : (PopInfo) -> Unit {

  /**
   * Stores the pop's city name and country ISO code, then closes the view.
   */
  override fun invoke(vpnPop: PopInfo) {
    val countryName = vpnPop.cityName
    val countryCode = vpnPop.countryIsoCode
    presenter.presenter.vpnSettings.setCountryCode(countryCode)
    presenter.presenter.vpnSettings.setCityName(countryName)
    presenter.presenter.view.close()
  }
}
