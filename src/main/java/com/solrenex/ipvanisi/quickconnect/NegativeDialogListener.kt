/*
 * Dialog button listener that runs the onNegative callback for any button index, without touching
 * the dialog passed to onClick.
 */
package com.solrenex.ipvanisi.quickconnect

import android.content.DialogInterface

class NegativeDialogListener(
    private val host: QuickConnectFragment,
    private val title: String,
    private val onPositive: (() -> Unit),
    private val onNegative: (() -> Unit)
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        this.onNegative()
    }
}
