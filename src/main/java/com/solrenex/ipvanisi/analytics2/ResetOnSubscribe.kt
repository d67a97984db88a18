/*
 * On each subscription, logs a session start through the repository's tracker and then completes
 * the emitter.
 */
package com.solrenex.ipvanisi.analytics2

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class ResetOnSubscribe(private val repository: AnalyticsRepository): CompletableOnSubscribe {

    override fun subscribe(it: CompletableEmitter) {
        repository.analyticsService.logSessionStart()
        it.onComplete()
    }
}
