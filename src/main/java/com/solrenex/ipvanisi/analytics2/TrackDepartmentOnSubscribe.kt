/*
 * On each subscription, passes the stored department to trackSupportDepartment and then completes;
 * resubscribing tracks the same department again.
 */
package com.solrenex.ipvanisi.analytics2

import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

internal class TrackDepartmentOnSubscribe(private val repository: AnalyticsRepository, private val department: String): CompletableOnSubscribe {

    override fun subscribe(it: CompletableEmitter) {
        repository.analyticsService.trackSupportDepartment(department)
        it.onComplete()
    }
}
