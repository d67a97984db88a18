/*
 * Implements EmailGateway by wrapping an EmailIntentEmitter in a Completable.
 */
package app.email.intent

import android.app.Application
import app.email.gateway.EmailGateway
import io.reactivex.Completable

/**
 * Sends e-mail via an intent system.
 */
class IntentEmailGateway(internal val context: Application) : EmailGateway {

    /**
     * Nothing runs until someone subscribes. Each subscription starts a new mailto intent from the
     * application context. It completes once startActivity returns, or fails with
     * DefaultMailException when no activity handles the intent.
     */
    override fun sendEmail(receiverAddress: String, subject: String, content: String): Completable {
        return Completable.create(
                EmailIntentEmitter(
                        gateway = this,
                        receiverAddress = receiverAddress,
                        subject = subject,
                        content = content))
    }
}
