package com.solrenex.ipvanisi.util

/**
 * Typed as Any? so this single object serves every zip; zipPair casts the result back.
 */
internal object PairZipFunction : f.a.c.b_2<Any?, Any?, Pair<Any?, Any?>> {
    override fun apply(t: Any?, u: Any?): Pair<Any?, Any?> {
        return Pair(t, u)
    }
}
