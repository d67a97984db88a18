package com.solrenex.ipvanisi.quickconnect

import j.b.b_2

/**
 * Only logs the error with a fixed message; the listener is not called.
 */
internal object AccountClickErrorHandler : b_2<Throwable> {
    override fun a(e: Throwable) {
        k.a.b_2.b(e, "Failed to throttle account click");
    }
}
