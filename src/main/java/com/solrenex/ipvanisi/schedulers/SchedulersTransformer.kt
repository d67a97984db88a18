/*
 * Applies subscribeOn then observeOn, so upstream work runs on the first scheduler while
 * downstream observers receive items on the second.
 */
package com.solrenex.ipvanisi.schedulers

import rx.Observable
import rx.Scheduler

internal class SchedulersTransformer<T>(private val subscribeScheduler: Scheduler,
                                        private val observeScheduler: Scheduler) : Observable.Transformer<T, T> {

    override fun call(flowable: Observable<T>): Observable<T> = flowable
            .subscribeOn(subscribeScheduler)
            .observeOn(observeScheduler)
}
