/*
 * zipPair combines two Singles into one Single of a Pair; applyDefaultSchedulers subscribes on the
 * io scheduler and delivers results on the Android main thread.
 */
@file:JvmName("RxSchedulersKt")

package com.solrenex.ipvanisi.util

import io.reactivex.Single
import io.reactivex.SingleSource

fun <U, T> Single<T>.zipPair(other: SingleSource<U>): Single<Pair<T, U>> {
    return this.zipWith(other, PairZipFunction) as Single<Pair<T, U>>
}

fun <T> Single<T>.applyDefaultSchedulers(): Single<T> {
    return this.subscribeOn(io.reactivex.schedulers.Schedulers.io())
            .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
}
