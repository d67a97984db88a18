package com.solrenex.ipvanisi.home.connection

import k.a.b_2

/**
 * Hands the throwable, which may be null, and a fixed message to b_2.b; nothing else reacts to a
 * failed disconnect.
 */
internal object LogoutErrorConsumer : f.a.c.e_2<Throwable> {
    override fun accept(t: Throwable?) {
        b_2.b(t, "Disconnect failed on logout.")
    }
}
