package com.solrenex.ipvanisi.util

import app.subscription.e_2
import f.a.c.a_2

internal class TaskDisposeAction(private val task: e_2<*>) : a_2 {
    override fun run() {
        // toSingle passes this as its dispose action, so disposing the stream calls task.a().
        task.a()
    }
}
