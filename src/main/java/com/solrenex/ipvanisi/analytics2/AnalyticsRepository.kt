/*
 * Adapts the tracker to SupportProvider: each override wraps one tracker call in a Completable, so
 * the call runs only when subscribed, and again on each new subscription.
 */
package com.solrenex.ipvanisi.analytics2

import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import io.reactivex.Completable
import support.provider.SupportProvider

class AnalyticsRepository(val analyticsService: AnalyticsTracker): SupportProvider {

    /**
     * The department string is captured now and passed unchanged to trackSupportDepartment.
     */
    override fun sendComment(department: String): Completable =
            Completable.create(TrackDepartmentOnSubscribe(this, department))

    override fun sendFeedback(): Completable = Completable.create(StartOnSubscribe(this))

    override fun sendBugReport(): Completable = Completable.create(StopOnSubscribe(this))

    override fun sendCrashReport(): Completable = Completable.create(ResetStopOnSubscribe(this))

    override fun sendDeviceInfo(): Completable = Completable.create(FlushOnSubscribe(this))

    override fun sendAppState(): Completable = Completable.create(ResetOnSubscribe(this))
}
