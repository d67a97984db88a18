/*
 * Builds the diagnosis text from the zipped username and logs by filling the presenter's format
 * pattern.
 */
package com.solrenex.ipvanisi.ui.support

import java.util.Date

internal class DiagnosisMessageBuilder(private val presenter: SupportPresenter) : io.reactivex.functions.BiFunction<String, String, String>{
    override fun apply(userId: String, logs: String): String {
        val pattern = presenter.diagnosisMessagePattern
        // Format arguments by position: now, user id, comma-split system information and settings,
        // then the raw logs.
        val params = arrayOf(Date(), userId,
                LogFormatter.formatLogs(presenter.systemInformation.toString()),
                LogFormatter.formatLogs(presenter.settingsManager.toString()), logs)
        return String.format(pattern, *params)
    }
}
