/*
 * Click handler that does nothing; the dialog's button still dismisses it.
 */
package com.vallazo.presentation.feature.menu.dialog

import android.content.DialogInterface

object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(di: DialogInterface?, i: Int) { }
}
