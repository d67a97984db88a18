/*
 * Runs a background job that executes the serverService completable and blocks until it ends, then
 * turns the outcome into a job result. If the failure message reports a missing Bearer token, the
 * session is cleared and the call is retried once. Any other failure is logged and reported as
 * failure. The companion schedules the job periodically, requires a network, and replaces any
 * pending request with the same tag.
 */
package com.solrenex.ipvanisi.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobRequest
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.account.logout.LogoutUseCase
import io.reactivex.Completable
import timber.log.Timber
import java.util.concurrent.TimeUnit

class ServerListJob(
    private val authorizationService: LoginInteractor,
    private val serverService: LogoutUseCase
) : Job() {
    override fun onRunJob(params: Params): Result {
        // blockingGet returns the terminal Throwable, or null on completion, so a null error maps
        // to SUCCESS and anything else to FAILURE.
        val error = serverService.execute()
            .onErrorResumeNext { throwable ->
                if (throwable.message?.contains("Request has no Bearer token in header") == true) {
                    Timber.i("User had an invalid Bearer token")
                    // The retry is not guarded by this onErrorResumeNext, so if it fails too the
                    // job ends as FAILURE with no further retry.
                    return@onErrorResumeNext authorizationService.clearSession().andThen(serverService.execute())
                }
                Timber.e(throwable)
                // Every other error is logged and then passed on.
                Completable.error(throwable)
            }.doOnComplete(ServerListSuccessAction)
            .blockingGet()

        return if (error == null) Result.SUCCESS else Result.FAILURE
    }

    companion object {
        fun schedule(jobManager: JobManager) {
            scheduleJob(jobManager, true)
        }

        private fun scheduleJob(jobManager: JobManager, updateCurrent: Boolean) {
            // Runs about every 12 hours within a 6 hour flex window and only while connected;
            // updateCurrent true replaces an existing request with this tag.
            jobManager.schedule(JobRequest.Builder("ServerListJob")
                .setPeriodic(TimeUnit.HOURS.toMillis(12), TimeUnit.HOURS.toMillis(6))
                .setRequiredNetworkType(JobRequest.NetworkType.CONNECTED)
                .setRequirementsEnforced(true)
                .setUpdateCurrent(updateCurrent)
                .build())
        }
    }
}
