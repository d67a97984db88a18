/*
 * Handles the finished diagnosis text: hides the progress bar, stores the text in the presenter
 * for the email, and shows it.
 */
package com.solrenex.ipvanisi.ui.support

internal class DiagnosisConsumer(private val presenter: SupportPresenter) : io.reactivex.functions.Consumer<String> {
    override fun accept(t: String) {
        presenter.supportView.setProgressVisible(false)
        presenter.diagnosis = t
        presenter.supportView.showDiagnosis(t)
    }
}
