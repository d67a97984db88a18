/*
 * Builds a non-cancelable alert whose single OK button only dismisses it. create and newInstance
 * both return a fresh instance with an empty arguments bundle.
 */
package com.solrenex.ipvanisi.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solrenex.ipvanisi.R

/**
 * Simple dialog to alert the user that authentication failed.
 */
open class AuthFailedDialog : DialogFragment(), DialogInterface.OnClickListener {

    companion object AuthFailedDialogFactory {

        fun create(): AuthFailedDialog {
            val dialog = AuthFailedDialog()
            // An empty bundle is still attached, so arguments is non-null for this fragment.
            dialog.arguments = Bundle().apply {

            }
            return dialog
        }

        @JvmStatic
        fun newInstance(): AuthFailedDialog {
            return create()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // With no host activity, the base DialogFragment dialog is returned instead of the alert.
        activity?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.auth_failed_dialog_label_title)
                setMessage(R.string.auth_failed_dialog_label_message)
                setNegativeButton(R.string.generic_button_ok, this@AuthFailedDialog)
                // Back presses and outside taps cannot close it, so the OK button is the only way
                // out.
                setCancelable(false)
            }

            return builder.create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * Handles the OK button, the only button set on the builder, by dismissing.
     */
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
    }
}
