package com.solrenex.ipvanisi.util

import app.subscription.Subscriber
import io.reactivex.functions.Action

internal class TaskDisposeAction(private val task: Subscriber<*>) : Action {
    override fun run() {
        // toSingle passes this as its dispose action, so disposing the stream calls task.unsubscribe().
        task.unsubscribe()
    }
}
