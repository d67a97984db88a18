package com.solrenex.ipvanisi.util

import app.subscription.e_2
import io.reactivex.Single

/**
 * Converts this task into a [Single] that unsubscribes from the task when disposed.
 */
fun <T> e_2<T>.toSingle(): Single<T> = Single.create(TaskSingleOnSubscribe(this)).doOnDispose(TaskDisposeAction(this))
