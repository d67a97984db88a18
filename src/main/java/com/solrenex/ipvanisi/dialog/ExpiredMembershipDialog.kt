/*
 * Non-cancelable alert for an expired membership. OK opens the billing URL from resources in an
 * external viewer through ACTION_VIEW, and Cancel does nothing more. Both buttons dismiss the
 * dialog. Instances come from create or newInstance, which attach an empty arguments bundle.
 */
package com.solrenex.ipvanisi.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solrenex.ipvanisi.R

class ExpiredMembershipDialog : DialogFragment(), DialogInterface.OnClickListener {

    companion object ExpiredMembershipDialogFactory {

        fun create(): ExpiredMembershipDialog {
            val dialog = ExpiredMembershipDialog()
            dialog.arguments = Bundle().apply {

            }
            return dialog
        }

        @JvmStatic
        fun newInstance(): ExpiredMembershipDialog {
            return create()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Without a context, the base DialogFragment dialog is returned.
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.expired_membership_dialog_label_title)
                setMessage(R.string.expired_membership_dialog_label_message)
                setPositiveButton(R.string.generic_button_ok, this@ExpiredMembershipDialog)
                setNegativeButton(R.string.generic_button_cancel, this@ExpiredMembershipDialog)
                setCancelable(false)
            }

            return builder.create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * button is the clicked button id, and only BUTTON_POSITIVE opens the billing page.
     */
    override fun onClick(dialog: DialogInterface?, button: Int) {
        if (button == DialogInterface.BUTTON_POSITIVE) {
            // If the fragment is detached this step is skipped, but the dismiss below still runs.
            context?.let {
                val billingUri: Uri = Uri.parse(it.getString(R.string.url_billing))
                startActivity(Intent(Intent.ACTION_VIEW, billingUri))
            }
        }

        // Always dismiss the dialog
        dialog?.dismiss()
    }
}
