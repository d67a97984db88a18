/*
 * Shows a two-button alert that offers to visit the support website. Only the positive button does
 * anything: it runs whatever callback the host has assigned to onPositiveClick.
 */
package com.vallazo.presentation.feature.contactSupport.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.support.resources.StringIds

class ContactSupportDialog : DialogFragment() {

    /**
     * This lives only in memory and not in saved state. A dialog that the fragment manager
     * re-creates starts with null here, so its positive button does nothing until the host assigns
     * the callback again.
     */
    var onPositiveClick: (() -> Unit)? = null

    companion object {
        /**
         * Here javaClass is the companion object's class, so the tag is this class's name followed
         * by $Companion.
         */
        private val TAG = javaClass.name
        fun getTag() = TAG
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialogBuilder = AlertDialog.Builder(requireContext())
        dialogBuilder.setTitle(getString(StringIds.support_dialog_visit_support_website_title))
        dialogBuilder.setMessage(getString(StringIds.support_dialog_visit_support_website_message))
        dialogBuilder.setPositiveButton(getString(StringIds.support_dialog_visit_support_website_positive_button)){ _, _ ->
            onPositiveClick?.invoke()
        }
        dialogBuilder.setNegativeButton(getString(StringIds.support_dialog_visit_support_website_negative_button)) { _, _ ->

        }
        return dialogBuilder.create()
    }
}
