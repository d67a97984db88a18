/*
 * Sends the tapped department to the dialog's callback, if one is set, then dismisses the dialog;
 * indices follow the list's order.
 */
package com.vallazo.presentation.feature.menu.dialog

import android.content.DialogInterface

class DepartmentClickListener(
        private val departments: List<String>,
        private val dialog: SelectDepartmentDialog
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        dialog.onDepartmentSelected?.invoke(departments[i])
        di.dismiss()
    }
}
