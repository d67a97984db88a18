/*
 * Contract for storing the app-start count and the never-show-again flag as Completable and Single
 * operations.
 */
package com.gartevex.feedback.domain.repository

import io.reactivex.Completable
import io.reactivex.Single

interface FeedbackPreferencesRepository {

    fun updateAppStartedCount(count: Int): Completable
    fun getCurrentAppStartedCount(): Single<Int>
    fun setNeverShowAgain(neverShowAgain: Boolean): Completable
    fun getNeverShowAgain(): Single<Boolean>
}
