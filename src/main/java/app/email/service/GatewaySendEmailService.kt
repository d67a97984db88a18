/*
 * Unpacks a SendEmailRequest into the gateway's three arguments and returns the gateway's
 * Completable unchanged.
 */
package app.email.service

import app.email.gateway.EmailGateway
import app.email.request.SendEmailRequest
import io.reactivex.Completable

class GatewaySendEmailService(private val sendEmailGateway: EmailGateway) : SendEmailService {
    override fun send(sendEmailRequest: SendEmailRequest): Completable {
        return sendEmailGateway.sendEmail(sendEmailRequest.emailAddressToSend, sendEmailRequest.subject, sendEmailRequest.content)
    }
}
