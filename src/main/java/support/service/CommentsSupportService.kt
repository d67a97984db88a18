/*
 * Contract for sending a user comment, with a flag choosing whether logs are attached.
 */
package support.service

import io.reactivex.Completable

interface CommentsSupportService {

    fun sendComments(comments: String, sendLogs: Boolean): Completable
}
