/*
 * Reactive error consumer that logs any received throwable through Timber, with no message.
 */
package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ErrorLogConsumer : Consumer<Throwable?> {
    @Throws(Exception::class)
    override fun accept(e: Throwable?) {
        Timber.e(e)
    }
}
