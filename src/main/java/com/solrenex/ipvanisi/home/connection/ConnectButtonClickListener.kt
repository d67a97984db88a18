/*
 * Handles taps on the connect button. After calling trackPreferenceChanges(false), it starts the
 * flow through initView when the VPN is not connected. Otherwise it sets the analytics user id,
 * asks the connection helper to disconnect and shows a disconnecting message.
 */
package com.solrenex.ipvanisi.home.connection

import android.view.View
import com.solrenex.ipvanisi.R

internal class ConnectButtonClickListener(private val presenter: QuickConnectPresenter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        presenter.trackPreferenceChanges(false)

        if (!presenter.vpnApi.isConnected) {
            presenter.initView()
        } else {
            presenter.analyticsService
                .setUserId("QuickConnect")

            presenter.vpnConnectionHelper.disconnectVpn()

            presenter.view
                .showErrorMessage(R.string.geo_location_label_disconnecting)
        }
    }
}
