/*
 * Non-cancelable alert explaining the kill switch. Its positive button tries to open the system
 * VPN settings screen, and cancel only closes it. If no activity can handle the settings intent, a
 * long toast is shown instead of crashing. The dialog is dismissed after either button.
 */
package com.solrenex.ipvanisi.dialog

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.solrenex.ipvanisi.R

class KillSwitchDialog : DialogFragment(), DialogInterface.OnClickListener {

    companion object KillSwitchDialogFactory {

        fun create(): KillSwitchDialog {
            val dialog = KillSwitchDialog()
            dialog.arguments = Bundle().apply {

            }
            return dialog
        }

        @JvmStatic
        fun newInstance(): KillSwitchDialog {
            return create()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        context?.let {
            val builder = AlertDialog.Builder(it).apply {
                setTitle(R.string.kill_switch_dialog_label_title)
                setMessage(R.string.kill_switch_dialog_label_message)
                setPositiveButton(R.string.kill_switch_dialog_button_take_me, this@KillSwitchDialog)
                setNegativeButton(R.string.generic_button_cancel, this@KillSwitchDialog)
                setCancelable(false)
            }

            return builder.create()
        }

        return super.onCreateDialog(savedInstanceState)
    }

    override fun onClick(dialog: DialogInterface?, button: Int) {
        // With no context, neither the settings intent nor the toast runs, but the dismiss below
        // still happens.
        context?.let { context ->
            if (button == DialogInterface.BUTTON_POSITIVE) {
                try {
                    // The action is the system VPN settings action, and FLAG_ACTIVITY_NEW_TASK
                    // starts it in its own task.
                    val intent = Intent("android.net.vpn.SETTINGS").apply {
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }

                    startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    Toast.makeText(context, R.string.kill_switch_dialog_label_error, Toast.LENGTH_LONG).show()
                }
            }
        }

        // Always dismiss
        dialog?.dismiss()
    }
}
