package com.solrenex.ipvanisi.util

import app.subscription.e_2
import io.reactivex.functions.Action

internal class TaskDisposeAction(private val task: e_2<*>) : Action {
    override fun run() {
        // toSingle passes this as its dispose action, so disposing the stream calls task.a().
        task.a()
    }
}
