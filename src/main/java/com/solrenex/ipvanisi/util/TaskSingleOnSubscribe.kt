package com.solrenex.ipvanisi.util

import app.subscription.Subscriber
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe

internal class TaskSingleOnSubscribe<T : Any>(private val task: Subscriber<T>) : SingleOnSubscribe<T> {
    override fun subscribe(emitter: SingleEmitter<T>) {
        // Calls task.share() before attaching callbacks; the first lambda forwards a value and the
        // second a throwable to the emitter.
        task.share()

        task.subscribe({ t ->
            emitter.onSuccess(t)
        }, { throwable ->
            emitter.onError(throwable)
        })
    }
}
