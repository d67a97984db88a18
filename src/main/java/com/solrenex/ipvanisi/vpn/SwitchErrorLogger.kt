package com.solrenex.ipvanisi.vpn

import f.a.c.e_2
import k.a.b_2

object SwitchErrorLogger : e_2<Throwable> {
    /**
     * Failures of the server switch are logged here, not retried.
     */
    override fun accept(errors: Throwable) {
        b_2.b(errors, "Switch to server connection failed")
    }
}
