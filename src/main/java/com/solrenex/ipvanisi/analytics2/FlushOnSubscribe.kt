/*
 * On each subscription, records a knowledge-base-opened event through the repository's tracker and
 * then signals completion.
 */
package com.solrenex.ipvanisi.analytics2

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class FlushOnSubscribe(private val repository: AnalyticsRepository): CompletableOnSubscribe {

    override fun subscribe(it: CompletableEmitter) {
        repository.analyticsService.trackKnowledgeBaseOpened()
        it.onComplete()
    }
}
