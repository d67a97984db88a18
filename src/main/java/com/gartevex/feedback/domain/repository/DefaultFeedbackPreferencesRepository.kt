/*
 * Keeps the feedback app-start count and a never-show-again flag in SharedPreferences. Each read
 * or write is wrapped in a Completable or Single, so nothing touches the preferences until someone
 * subscribes.
 */
package com.gartevex.feedback.domain.repository

import android.content.SharedPreferences
import io.reactivex.Completable
import io.reactivex.Single

class DefaultFeedbackPreferencesRepository(
        private val sharedPreferences: SharedPreferences,
        propertyKeyPrefix: String
) : FeedbackPreferencesRepository {

    /**
     * Both keys start with the constructor prefix, so two repositories with different prefixes
     * keep separate values in one preferences file.
     */
    private val appStartCountKey = "$propertyKeyPrefix.appStartCountKey"
    private val neverShowAgainKey = "$propertyKeyPrefix.neverShowAgainKey"

    override fun updateAppStartedCount(count: Int): Completable = Completable.create {
        sharedPreferences.edit().putInt(appStartCountKey, count).apply()
        it.onComplete()
    }

    /**
     * A count that was never stored reads as 0.
     */
    override fun getCurrentAppStartedCount(): Single<Int> = Single.create {
        it.onSuccess(sharedPreferences.getInt(appStartCountKey, 0))
    }

    override fun setNeverShowAgain(neverShowAgain: Boolean): Completable = Completable.create {
        sharedPreferences.edit().putBoolean(neverShowAgainKey, neverShowAgain).apply()
        it.onComplete()
    }

    override fun getNeverShowAgain(): Single<Boolean> = Single.create {
        it.onSuccess(sharedPreferences.getBoolean(neverShowAgainKey, false))
    }
}
