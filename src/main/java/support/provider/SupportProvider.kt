/*
 * Contract for sending support data: a caller-supplied comment, or feedback, bug, crash, device
 * and app-state reports that take no arguments.
 */
package support.provider

import io.reactivex.Completable

interface SupportProvider {

    fun sendComment(comment: String): Completable

    fun sendFeedback(): Completable

    fun sendBugReport(): Completable

    fun sendCrashReport(): Completable

    fun sendDeviceInfo(): Completable

    fun sendAppState(): Completable
}
