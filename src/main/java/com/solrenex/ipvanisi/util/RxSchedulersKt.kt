package com.solrenex.ipvanisi.util

import f.a.q
import f.a.u

fun <U, T> q<T>.zipPair(other: u<U>): q<Pair<T, U>> {
    // The unchecked cast holds because PairZipFunction puts this element first and other's element
    // second.
    return this.a(other, PairZipFunction) as q<Pair<T, U>>
}

fun <T> q<T>.defaultSchedulers(): q<T> {
    return this.b(f.a.h.b_2.a())
            .a(f.a.a.b.b_2.a())
}
