/*
 * Adds zipPair to Observable and Single, joining each item of the receiver with the matching item
 * of another source into a Pair.
 */
package com.gartevex.feedback.extensions

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.BiFunction

/**
 * Items pair by position, so the nth item of this goes with the nth item of other.
 */
fun <U, T> Observable<T>.zipPair(other: ObservableSource<U>): Observable<Pair<T, U>> =
    zipWith(other, BiFunction { t, u -> Pair(t, u) })

/**
 * The same pairing for two single values.
 */
fun <U, T> Single<T>.zipPair(other: SingleSource<U>): Single<Pair<T, U>> =
    zipWith(other, BiFunction { t, u -> Pair(t, u) })
