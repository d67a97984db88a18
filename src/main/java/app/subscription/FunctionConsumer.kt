package app.subscription

import rx.functions.Action1

/**
 * Wraps a Kotlin handler as Action1 so subscribe() can pass it on.
 */
internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : Action1<T> {
    override fun call(data: T) = callback.invoke(data)
}
