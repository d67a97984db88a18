/*
 * Builds RxJava 1 transformers for Observable.compose that run subscription work on one scheduler
 * and deliver results on another.
 */
@file:JvmName("SchedulersFactory")

package com.solrenex.ipvanisi.schedulers

import rx.Observable
import rx.Scheduler
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers

/**
 * Default pairing: work on the io scheduler, results on the Android main thread.
 */
fun <T> applySchedulers(): Observable.Transformer<T, T> = ofSchedulers()

/** Subscribes on [subscribeScheduler] and observes on [observeScheduler]. */
fun <T> ofSchedulers(subscribeScheduler : Scheduler = Schedulers.io(), observeScheduler: Scheduler = AndroidSchedulers.mainThread()): Observable.Transformer<T, T> = SchedulersTransformer(subscribeScheduler, observeScheduler)
