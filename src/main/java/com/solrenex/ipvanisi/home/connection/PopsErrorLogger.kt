package com.solrenex.ipvanisi.home.connection

import k.a.b_2

internal object PopsErrorLogger : Function1<Throwable, Unit> {
    /**
     * Only logs. The row keeps whatever it showed before.
     */
    override fun invoke(throwable: Throwable) {
        b_2.b(throwable, "Failed to fetch pops")
    }
}
