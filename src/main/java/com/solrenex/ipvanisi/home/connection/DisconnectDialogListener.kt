/*
 * Handles the buttons of a QuickConnectPresenter dialog, dismissing the dialog first in every
 * case. The positive button triggers observeCredentialChanges. Any other button, negative or
 * neutral, calls trackPreferenceChanges(false), sets the disconnecting title, the favourite flag
 * and icon resource 0 on the view, and then resets the presenter's connection state.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.DialogInterface
import com.solrenex.ipvanisi.R

internal class DisconnectDialogListener(private val presenter: QuickConnectPresenter) :
    DialogInterface.OnClickListener {
    override fun onClick(
        dialog: DialogInterface?,
        which: Int
    ) {
        dialog?.dismiss()

        when (which) {
            // The positive button logs in again with the stored credentials and reconnects.
            DialogInterface.BUTTON_POSITIVE -> {
                presenter.observeCredentialChanges()
            }
            else -> {
                presenter.trackPreferenceChanges(false)

                presenter.view.setTitleRes(R.string.geo_location_label_disconnecting)
                presenter.view.setFavorite(true)
                presenter.view
                    .setIconRes(0)

                presenter.resetConnectionState()
            }
        }
    }
}
