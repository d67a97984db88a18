/*
 * Handles the answer to the connection-reset confirm dialog. The positive button reconnects the
 * VPN through the presenter's helper; any other button logs and shows a long toast saying the
 * settings apply after a reset.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.DialogInterface
import android.widget.Toast
import com.solrenex.ipvanisi.R

internal class ConnectionResetDialogListener(private val parent: ConnectionResetPromptConsumer) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        if (i == DialogInterface.BUTTON_POSITIVE) {
            parent.presenter.vpnConnectionHelper.reconnectVpn(parent.presenter.view.context)
        } else {
            timber.log.Timber.d("New configurations will apply after connection reset")
            Toast.makeText(
                    parent.presenter.view.context,
                    R.string.settings_toast_connection_reset,
                    Toast.LENGTH_LONG)
                    .show()
        }
        di.dismiss()
        // Polling restarts on both branches, after the dialog is dismissed.
        parent.presenter.startStatsPolling()
    }
}
