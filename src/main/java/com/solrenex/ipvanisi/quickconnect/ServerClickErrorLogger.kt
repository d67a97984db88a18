package com.solrenex.ipvanisi.quickconnect

object ServerClickErrorLogger : j.b.b_2<Throwable> {
    /**
     * Logs and swallows the error, and the server click is not retried.
     */
    override fun a(e: Throwable) {
        k.a.b_2.b(e, "Failed to throttle server click")
    }
}
