package com.solrenex.ipvanisi.home.connection

import io.reactivex.functions.Action

// Runs the wrapped function as an action.
internal class InvokeAction(private val function: () -> Any?) : Action {
    /**
     * The function's return value is discarded.
     */
    override fun run() {
        function.invoke()
    }
}
