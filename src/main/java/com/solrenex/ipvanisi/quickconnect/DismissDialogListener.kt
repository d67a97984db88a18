/*
 * Dialog button listener that dismisses the dialog it is given, whatever the button index.
 */
package com.solrenex.ipvanisi.quickconnect

import android.content.DialogInterface

object DismissDialogListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        di.dismiss()
    }
}
