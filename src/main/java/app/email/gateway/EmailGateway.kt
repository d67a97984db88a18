package app.email.gateway

import io.reactivex.Completable

/**
 * Delivers E-mail.
 */
interface EmailGateway {

    /**
     * Sends an email
     */
    fun sendEmail(receiverAddress: String, subject: String, content: String): Completable
}
