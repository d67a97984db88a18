/*
 * Logs any error raised while the widget connects to the VPN, without rethrowing it.
 */
package com.solrenex.ipvanisi.widget

import io.reactivex.functions.Consumer
import timber.log.Timber

internal object ConnectErrorConsumer : Consumer<Throwable> {
    override fun accept(error: Throwable?) {
        Timber.e(error, "Something went wrong when connecting to VPN through Widget")
    }
}
