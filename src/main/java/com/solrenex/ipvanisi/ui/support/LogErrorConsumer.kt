/*
 * Logs failures of the diagnosis load; the screen itself is not updated.
 */
package com.solrenex.ipvanisi.ui.support

internal object LogErrorConsumer : io.reactivex.functions.Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        timber.log.Timber.e(t,"Failed to obtain log file")
    }
}
