/*
 * Dialog button listener that runs the onPositive callback for any button index, without touching
 * the dialog passed to onClick.
 */
package com.solrenex.ipvanisi.quickconnect

import android.content.DialogInterface

class PositiveDialogListener(
    private val host: QuickConnectFragment,
    private val title: String,
    private val onPositive: (() -> Unit),
    private val onNegative: (() -> Unit)
) : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface, i: Int) {
        this.onPositive()
    }
}
