/*
 * Sends one comment string; success or failure arrives through the Completable.
 */
package support.provider

import io.reactivex.Completable

interface SupportCommentProvider {

    fun sendSupportComment(comment: String): Completable
}
