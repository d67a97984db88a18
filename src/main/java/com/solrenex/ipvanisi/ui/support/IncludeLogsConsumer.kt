package com.solrenex.ipvanisi.ui.support

internal class IncludeLogsConsumer(private val activity: SupportActivity) : j.b.b_2<Void> {
    /**
     * Ignores the event value and forwards the checkbox's current state.
     */
    override fun a(v: Void?) {
        activity.presenter.setIncludeDiagnostics(activity.includeLogsCheckbox.isChecked)
    }
}
