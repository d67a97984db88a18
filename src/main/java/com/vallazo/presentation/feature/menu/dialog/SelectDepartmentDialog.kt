package com.vallazo.presentation.feature.menu.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.support.resources.StringIds

/**
 * Builds a single-choice list of department names and reports the tapped name through
 * onDepartmentSelected.
 */
class SelectDepartmentDialog : DialogFragment() {

    /**
     * `departments` needs to be set for this dialog to work.
     *
     * If you don't set it, [NoDepartmentsSetException] will be thrown. It is kept in the
     * arguments, so a restored dialog has it too.
     */
    var departments: List<String>?
        get() = arguments?.getStringArrayList("departments")
        set(value) { arguments = Bundle().apply { putStringArrayList("departments", value?.let { ArrayList(it) }) } }

    /**
     * When null, tapping a department only dismisses the dialog.
     */
    var onDepartmentSelected: ((String) -> Unit)? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Read once when the dialog is built. An empty list does not throw and gives a dialog with
        // no items.
        val departments: List<String> = departments
                ?: throw NoDepartmentsSetException()

        val builder = AlertDialog.Builder(requireContext()).apply {
            setTitle(getString(StringIds.select_department_dialog_label_title))
            // A checked item of -1 leaves nothing preselected.
            setSingleChoiceItems(
                departments.toTypedArray(),
                -1,
                DepartmentClickListener(departments, this@SelectDepartmentDialog)
            )
            setNegativeButton(
                getString(StringIds.select_department_dialog_negative_button),
                NoOpClickListener
            )
        }
        return builder.create()
    }

    companion object {
        val tag: String = javaClass.name
    }

    class NoDepartmentsSetException : RuntimeException("No departments added to this dialog")
}
