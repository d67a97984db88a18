/*
 * On each checkbox click, passes the box's checked state to the presenter, which shows or hides
 * the diagnosis.
 */
package com.solrenex.ipvanisi.ui.support

internal class IncludeLogsConsumer(private val activity: SupportActivity) : rx.functions.Action1<Void> {
    override fun call(v: Void?) {
        activity.presenter?.setIncludeDiagnostics(activity.includeLogsCheckbox.isChecked)
    }
}
