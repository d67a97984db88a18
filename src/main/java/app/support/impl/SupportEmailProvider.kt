/*
 * Turns a support comment into an e-mail. The address and subject are fixed at construction, and
 * the body is the comment text.
 */
package app.support.impl

import support.provider.SupportCommentProvider
import app.email.request.SendEmailRequest
import app.email.service.SendEmailService
import io.reactivex.Completable

/**
 * Sends support comments via e-mail.
 */
class SupportEmailProvider(private val emailService: SendEmailService,
                           private val supportEmail: String,
                           private val supportEmailSubject: String): SupportCommentProvider {

    /**
     * Returns the service's Completable as it is, and this method never subscribes to it, so the
     * caller decides when it runs.
     */
    override fun sendSupportComment(comments: String): Completable {
        return emailService.send(SendEmailRequest(
                emailAddressToSend = supportEmail,
                subject = supportEmailSubject,
                content = comments))
    }
}
