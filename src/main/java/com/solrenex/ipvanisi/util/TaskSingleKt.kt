@file:JvmName("TaskSingleKt")

package com.solrenex.ipvanisi.util

import app.subscription.Subscriber
import io.reactivex.Single

/**
 * Converts this task into a [Single] that unsubscribes from the task when disposed.
 */
fun <T : Any> Subscriber<T>.toSingle(): Single<T> = Single.create(TaskSingleOnSubscribe(this)).doOnDispose(TaskDisposeAction(this))
