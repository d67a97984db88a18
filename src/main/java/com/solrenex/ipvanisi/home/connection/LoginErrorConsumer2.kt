package com.solrenex.ipvanisi.home.connection

import f.a.c.e_2
import k.a.b_2

/**
 * Only logs. Nothing is shown to the user.
 */
internal object LoginErrorConsumer2 : e_2<Throwable> {
    override fun accept(e: Throwable) {
        b_2.b(e, "Invalid login session during connection")
    }
}
