package com.solrenex.ipvanisi.util

import app.subscription.e_2
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class TaskSingleOnSubscribe<T>(private val task: e_2<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        // Calls task.c() before attaching callbacks; the first lambda forwards a value and the
        // second a throwable to the emitter.
        task.c()

        task.a({ t ->
            emitter.onSuccess(t)
        }, { throwable ->
            emitter.onError(throwable)
        })
    }
}
