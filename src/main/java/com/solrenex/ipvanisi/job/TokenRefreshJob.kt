/*
 * Checks whether the access token is valid and, if it is not, calls disconnect, blocking the job
 * thread until the chain ends. If disconnect fails with a message reporting a missing Bearer
 * token, the session is cleared instead; other failures propagate. Errors from this branch are
 * sent to analytics before the job returns failure. The companion schedules the job periodically
 * on a connected network.
 */
package com.solrenex.ipvanisi.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class TokenRefreshJob(
    private val authorizationService: LoginInteractor,
    private val analyticsService: AnalyticsTracker
) : Job() {
    override fun onRunJob(params: Params): Result {
        // Each validity flag becomes a completable; a valid token completes at once, so success is
        // logged without any call.
        val error = authorizationService.observeAccessTokenValid()
            .flatMapCompletable { valid ->
                (if (valid) {
                    Timber.i("Token valid")
                    Completable.complete()
                } else {
                    Timber.i("Token invalid, refreshing")
                    authorizationService.disconnect()
                        .onErrorResumeNext { throwable ->
                            if (throwable.message?.contains("Request has no Bearer token in header") == true) {
                                Timber.i("User had an invalid Bearer token")
                                // Clearing the session completes normally, so this case still ends
                                // as SUCCESS.
                                authorizationService.clearSession()
                            } else
                                Completable.error(throwable)
                        }
                })
                    .doOnComplete(TokenRefreshSuccessAction)
                        .doOnError {
                            // This doOnError covers only the inner completable, so an error from
                            // observeAccessTokenValid itself reaches blockingGet without an
                            // analytics entry.
                            analyticsService.logRefreshError(it.message)
                        }
            }
            .blockingGet()
        return if (error == null) Result.SUCCESS else Result.FAILURE
    }

    companion object {
        fun schedule(jobManager: JobManager) {
            scheduleJob(jobManager, true)
        }

        private fun scheduleJob(jobManager: JobManager, updateCurrent: Boolean) {
            // The period is 21 hours with a 6 hour flex window; updateCurrent replaces an existing
            // TokenRefreshJob request.
            jobManager.schedule(JobRequest.Builder("TokenRefreshJob")
                    .setPeriodic(TimeUnit.HOURS.toMillis(21),
                        TimeUnit.HOURS.toMillis(6))
                    .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                    .setRequirementsEnforced(true)
                    .setUpdateCurrent(updateCurrent)
                    .build())

        }
    }
}
