/*
 * Handles clicks on Leanback row items: a server card marks its server as manually selected and
 * looks up that server's pop by id, while any other item clears the choice and closes the view.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.OnItemViewClickedListener
import androidx.leanback.widget.Presenter
import androidx.leanback.widget.Row
import androidx.leanback.widget.RowPresenter
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.presenters.models.ServerCardModel

class CardClickListener(val presenter: ServerListPresenter) : OnItemViewClickedListener {

    override fun onItemClicked(itemViewHolder: Presenter.ViewHolder, item: Any?, rowViewHolder: RowPresenter.ViewHolder?, row: Row?) {
        if (item is ServerCardModel) {
            val serverPing = item.serverPing
            presenter.vpnSettings.userSelectedServer = serverPing.vpnServer.name
            presenter.vpnSettings.setManuallySelectedServer(true)
            val popName = serverPing.vpnServer.popName
            val popRequest = presenter.popRequest
            // Unsubscribes the lookup kept from an earlier click, so only the newest click's
            // result reaches the settings.
            popRequest?.unsubscribe()
            presenter.vpnSettings.userSelectedServer = serverPing.vpnServer.name
            val request = IpvApplication.getVpnSdk().getServerById(popName)
            // On success the pop's city and country code are stored, and on failure the chosen
            // server is cleared; both paths then close the view.
            request.subscribe(PopSelectedHandler(this), PopNotFoundHandler(this, popName))
            presenter.popRequest = request
        } else {
            presenter.vpnSettings.userSelectedServer = null
            presenter.view.close()
        }
    }
}
