package com.solrenex.ipvanisi.presenter2

import f.a.c.e_2
import k.a.b_2

object ShowAppsErrorLogger : e_2<Throwable?> {
    /**
     * Handles failures while loading installed apps; the throwable may be null.
     */
    override fun accept(t: Throwable?) {
        b_2.b("Error showing device apps.")
    }
}
