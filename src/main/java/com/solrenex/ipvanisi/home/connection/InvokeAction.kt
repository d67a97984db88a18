package com.solrenex.ipvanisi.home.connection

import f.a.c.a_2

// Runs the wrapped function as an action.
internal class InvokeAction(private val function: () -> Any?) : a_2 {
    /**
     * The function's return value is discarded.
     */
    override fun run() {
        function.invoke()
    }
}
