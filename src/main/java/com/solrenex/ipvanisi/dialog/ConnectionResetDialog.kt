package com.solrenex.ipvanisi.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.app.DialogFragment
import android.content.DialogInterface
import android.os.Bundle
import com.solrenex.ipvanisi.R

/**
 * Simple dialog that offers to reconnect after a connection reset.
 */
class ConnectionResetDialog : DialogFragment() {

    companion object ConnectionResetDialogFactory {

        fun create(clickListener: DialogInterface.OnClickListener): ConnectionResetDialog {
            val dialog = ConnectionResetDialog()
            dialog.arguments = Bundle().apply {

            }

            // The listener is held only on this instance and is not stored in the arguments
            // bundle.
            dialog.onClickListener = clickListener

            return dialog
        }
    }

    /**
     * lateinit set by create(); it is unset when the system recreates the fragment, so
     * onCreateDialog checks it before use.
     */
    private lateinit var onClickListener: DialogInterface.OnClickListener

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val listener = if (::onClickListener.isInitialized) onClickListener else null
        activity?.let {
            // Both buttons go to the same listener, which must use the "which" value to tell
            // Reconnect from Cancel.
            return AlertDialog.Builder(it)
                .setTitle(R.string.connection_reset_dialog_label_title)
                .setMessage(R.string.connection_reset_dialog_label_message)
                .setPositiveButton(R.string.connection_reset_dialog_button_reconnect, listener)
                .setNegativeButton(R.string.generic_button_cancel, listener)
                .setCancelable(false)
                .create()
        }

        return super.onCreateDialog(savedInstanceState)
    }
}
