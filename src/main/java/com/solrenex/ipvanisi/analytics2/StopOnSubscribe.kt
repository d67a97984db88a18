/*
 * On each subscription, records a support-web-page-opened event through the repository's tracker
 * and then completes the emitter.
 */
package com.solrenex.ipvanisi.analytics2

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class StopOnSubscribe(private val repository: AnalyticsRepository): CompletableOnSubscribe {

    override fun subscribe(it: CompletableEmitter) {
        repository.analyticsService.trackSupportWebPageOpened()
        it.onComplete()
    }
}
