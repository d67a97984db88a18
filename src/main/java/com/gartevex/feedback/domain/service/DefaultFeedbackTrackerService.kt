/*
 * Decides whether to show a rate dialog. Each registered start adds one to the stored count. The
 * dialog is due once the count reaches the trigger and never-show-again is unset.
 */
package com.gartevex.feedback.domain.service

import com.gartevex.feedback.domain.repository.FeedbackPreferencesRepository
import com.gartevex.feedback.extensions.zipPair
import io.reactivex.Completable
import io.reactivex.Single

class DefaultFeedbackTrackerService(
        private val preferencesRepository: FeedbackPreferencesRepository,
        private val appStartCountTrigger: Int
) : FeedbackTrackerService {

    /**
     * Reads the stored count, then writes it back plus one, so 4 becomes 5.
     */
    override fun registerAppStart(): Completable = preferencesRepository.getCurrentAppStartedCount()
            .flatMapCompletable { preferencesRepository.updateAppStartedCount(it + 1) }

    /**
     * With a trigger of 5, a count of 5 or more gives true unless the flag is set, and a count of
     * 4 gives false.
     */
    override fun shouldShowRateDialog(): Single<Boolean> = preferencesRepository.getCurrentAppStartedCount().zipPair(preferencesRepository.getNeverShowAgain())
            .map { it.first >= appStartCountTrigger && !it.second }

    override fun neverShowAgain(): Completable = preferencesRepository.setNeverShowAgain(true)

    override fun resetNeverShowAgain(): Completable = preferencesRepository.setNeverShowAgain(false)

    override fun resetAppStartCount(): Completable = preferencesRepository.updateAppStartedCount(0)
}
