package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.J
import androidx.leanback.widget.S
import androidx.leanback.widget.W
import androidx.leanback.widget.X
import com.solrenex.ipvanisi.adapter2.ServerDataHolder

internal class PopSelectedListener(private val presenter: CityListPresenter) :
    J {
    override fun a(
        itemViewHolder: S.a_2?,
        selectedItem: Any?,
        rowViewHolder: X?,
        row: W?
    ) {
        // Choosing a new city saves its country and city and clears the chosen server. Reselecting
        // the same city keeps the server.
        if (selectedItem is ServerDataHolder) {
            val pop = selectedItem.item.vpnPop
            if (presenter.vpnSettings.userSelectedCity != pop.city) {
                presenter.vpnSettings.setUserSelectedServer(null)
                presenter.vpnSettings.setUserSelectedCountryCode(pop.countryCode)
                presenter.vpnSettings.setUserSelectedCity(pop.city)
            }
        } else {
            // Any other item clears city and server but keeps the country.
            presenter.vpnSettings.setUserSelectedCity(null)
            presenter.vpnSettings.setUserSelectedServer(null)
        }

        // Runs on every selection, even when nothing changed.
        presenter.view.refreshContent()
    }
}
