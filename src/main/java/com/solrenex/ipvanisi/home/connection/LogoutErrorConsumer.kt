package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Consumer
import timber.log.Timber

/**
 * Hands the throwable, which may be null, and a fixed message to Timber.e; nothing else reacts to a
 * failed disconnect.
 */
internal object LogoutErrorConsumer : Consumer<Throwable> {
    override fun accept(t: Throwable?) {
        Timber.e(t, "Disconnect failed on logout.")
    }
}
