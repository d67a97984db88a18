/*
 * Sends one request, and the returned Completable reports success or failure.
 */
package app.email.service

import app.email.request.SendEmailRequest
import io.reactivex.Completable

/**
 * Sends an e-mail
 */
interface SendEmailService {

    fun send(request: SendEmailRequest): Completable
}
