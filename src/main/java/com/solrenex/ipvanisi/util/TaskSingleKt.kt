package com.solrenex.ipvanisi.util

import app.subscription.e_2
import f.a.q

/**
 * Converts this task into a [q] that unsubscribes from the task when disposed.
 */
fun <T> e_2<T>.toSingle(): q<T> = q.a(TaskSingleOnSubscribe(this)).a(TaskDisposeAction(this))
