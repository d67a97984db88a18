/*
 * Saves the city picked in the city grid to the VPN settings, then refreshes the view. A server
 * card changes the country and city, and clears any chosen server, only when its city differs from
 * the saved one. Picking the same city again therefore keeps the chosen server. Any other item,
 * such as the best-available card, clears the city and server but keeps the country.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.solrenex.ipvanisi.adapter2.ServerDataHolder

internal class PopSelectedListener(private val presenter: CityListPresenter) :
    OnItemViewClickedListener {
    override fun onItemClicked(
        itemViewHolder: Presenter.ViewHolder?,
        selectedItem: Any?,
        rowViewHolder: RowPresenter.ViewHolder?,
        row: Row?
    ) {
        if (selectedItem is ServerDataHolder) {
            val pop = selectedItem.item.vpnPop
            if (presenter.vpnSettings.userSelectedCity != pop.city) {
                presenter.vpnSettings.userSelectedServer = null
                presenter.vpnSettings.userSelectedCountryCode = pop.countryCode
                presenter.vpnSettings.userSelectedCity = pop.city
            }
        } else {
            presenter.vpnSettings.userSelectedCity = null
            presenter.vpnSettings.userSelectedServer = null
        }

        presenter.view.refreshContent()
    }
}
