/*
 * A read-only delegate that runs its initializer on the first read and caches the result, even a
 * null one.
 */
package com.solrenex.ipvanisi.util

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class LazyView<T, V> constructor(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    /**
     * A private sentinel rather than null marks "not yet computed", so a null result still counts
     * as cached.
     */
    private var value: Any? = Unitialized

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        if (value == Unitialized) {
            value = initializer(thisRef, property)
        }

        return value as V
    }

    private object Unitialized
}
