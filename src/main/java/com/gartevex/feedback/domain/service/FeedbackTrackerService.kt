/*
 * Contract for counting app starts and recording the never-show-again choice, which together
 * decide whether to show a rate dialog.
 */
package com.gartevex.feedback.domain.service

import io.reactivex.Completable
import io.reactivex.Single

interface FeedbackTrackerService {

    fun registerAppStart(): Completable
    fun shouldShowRateDialog(): Single<Boolean>
    fun neverShowAgain(): Completable
    fun resetNeverShowAgain(): Completable
    fun resetAppStartCount(): Completable
}
