/*
 * Asks the user to confirm logging out. OK asks the hosting ActivityMain to refresh its presenter,
 * and any other button is only logged at debug level. Unlike the other dialogs in this package, it
 * stays cancelable.
 */
package com.solrenex.ipvanisi.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivityMain

class LogoutConfirmDialog : DialogFragment(), DialogInterface.OnClickListener {

    /**
     * The companion is empty, so the fragment is made with its no-argument constructor.
     */
    companion object LogoutConfirmDialogFactory

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        activity?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.confirm_logout_dialog_label_title)
                setMessage(R.string.confirm_logout_dialog_label_message)
                setPositiveButton(R.string.generic_button_ok, this@LogoutConfirmDialog)
                setNegativeButton(R.string.generic_button_cancel, this@LogoutConfirmDialog)
            }
            return builder.create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    /**
     * No explicit dismiss is needed, because AlertDialog buttons dismiss the dialog after their
     * listener runs.
     */
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (which) {
            // If the host is not an ActivityMain, the as? cast yields null and the click does
            // nothing.
            DialogInterface.BUTTON_POSITIVE -> (activity as? ActivityMain)?.requestPresenterRefresh()
            else -> timber.log.Timber.d("Unhandled click for %d", which)
        }
    }
}
