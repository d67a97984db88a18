/*
 * On each subscription, logs an app-open event through the repository's tracker and then completes
 * the emitter.
 */
package com.solrenex.ipvanisi.analytics2

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class StartOnSubscribe(private val repository: AnalyticsRepository): CompletableOnSubscribe {

    override fun subscribe(it: CompletableEmitter) {
        repository.analyticsService.logAppOpen()
        it.onComplete()
    }
}
