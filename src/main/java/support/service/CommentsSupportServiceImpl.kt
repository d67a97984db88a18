/*
 * Sends a user comment to support, optionally with logs appended. Blank comments are rejected
 * before any provider is called; otherwise either the logs are fetched and joined to the comment,
 * or the comment is sent as is.
 */
package support.service

import io.reactivex.Completable
import support.provider.LogProvider
import support.provider.SupportCommentProvider

class CommentsSupportServiceImpl(
        private val supportProvider: SupportCommentProvider,
        private val logProvider: LogProvider
) : CommentsSupportService {

    override fun sendComments(comments: String, sendLogs: Boolean): Completable {
        // Blank covers empty and whitespace-only text; the error is returned inside a Completable,
        // not thrown, so it reaches subscribers.
        if (comments.isBlank()) return Completable.error(EmptyCommentsException())

        // With logs, the message is comment, space, newline, space, logs, e.g. "hi" and "L" give
        // "hi \n L"; if fetching logs fails, nothing is sent.
        return if (sendLogs) {
            //send with logs to support
             logProvider
                    .getLogs()
                    .map { "%s \n %s".format(comments, it) }
                    .flatMapCompletable { supportProvider.sendSupportComment(it) }
        } else {
            //send without logs to support
            supportProvider.sendSupportComment(comments)
        }
    }
}
