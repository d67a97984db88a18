/*
 * RxJava 1 error action that logs a failed server ping with Timber.
 */
package com.solrenex.ipvanisi.home.connection

import rx.functions.Action1
import timber.log.Timber

object PingFailureLogger : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        Timber.e(throwable, "Failed To Ping Server")
    }
}
