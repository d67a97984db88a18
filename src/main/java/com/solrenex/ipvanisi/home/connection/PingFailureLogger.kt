package com.solrenex.ipvanisi.home.connection

import j.b.b_2
import timber.log.Timber

/**
 * Server ping failure callback; error and fixed message go to Timber.
 */
object PingFailureLogger : b_2<Throwable> {
    override fun a(throwable: Throwable) {
        Timber.b(throwable, "Failed To Ping Server")
    }
}
