package app.subscription

import j.b.b_2

/**
 * Wraps a Kotlin handler as b_2 so subscribe() can pass it on.
 */
internal class FunctionConsumer<T>(private val callback: (T) -> Unit) : b_2<T> {
    override fun a(data: T) = callback.invoke(data)
}
