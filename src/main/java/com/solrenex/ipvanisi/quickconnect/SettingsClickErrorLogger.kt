package com.solrenex.ipvanisi.quickconnect

object SettingsClickErrorLogger : j.b.b_2<Throwable> {
    /**
     * Logs and swallows the error, and the settings click is not retried.
     */
    override fun a(e: Throwable) {
        k.a.b_2.b(e, "Failed to throttle settings click")
    }
}
