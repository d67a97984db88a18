package com.solrenex.ipvanisi.util

import app.subscription.e_2
import f.a.r
import f.a.t

internal class TaskSingleOnSubscribe<T>(private val task: e_2<T>) : t<T> {
    override fun subscribe(emitter: r<T>) {
        // Calls task.c() before attaching callbacks; the first lambda forwards a value and the
        // second a throwable to the emitter.
        task.c()

        task.a({ t ->
            emitter.a(t)
        }, { throwable ->
            emitter.b(throwable)
        })
    }
}
