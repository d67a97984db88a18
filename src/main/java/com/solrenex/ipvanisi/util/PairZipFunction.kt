/*
 * Zip combiner that wraps the two values into a Pair, first source first.
 */
package com.solrenex.ipvanisi.util

internal object PairZipFunction : io.reactivex.functions.BiFunction<Any?, Any?, Pair<Any?, Any?>> {
    override fun apply(t: Any, u: Any): Pair<Any?, Any?> {
        return Pair(t, u)
    }
}
