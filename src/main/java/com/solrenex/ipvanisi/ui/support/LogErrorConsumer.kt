package com.solrenex.ipvanisi.ui.support

internal object LogErrorConsumer : f.a.c.e_2<Throwable> {
    /**
     * Only logs: progress stays visible and the cached diagnosis stays empty.
     */
    override fun accept(t: Throwable?) {
        k.a.b_2.b(t,"Failed to obtain log file")
    }
}
