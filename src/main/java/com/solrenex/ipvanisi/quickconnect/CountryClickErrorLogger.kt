package com.solrenex.ipvanisi.quickconnect

object CountryClickErrorLogger : j.b.b_2<Throwable> {
    /**
     * Only logs the failure, so the country click is dropped and nothing is rethrown.
     */
    override fun a(e: Throwable) {
        k.a.b_2.b(e, "Failed to throttle country click")
    }
}
