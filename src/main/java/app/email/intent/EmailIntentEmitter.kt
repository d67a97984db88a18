package app.email.intent

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import mail.error.DefaultMailException
import io.reactivex.CompletableEmitter
import io.reactivex.CompletableOnSubscribe

/**
 * Sends an e-mail through [gateway] via a sendto intent.
 *
 * The emitter completes as soon as the intent is sent. A missing e-mail app is reported through
 * [CompletableEmitter.onError].
 */
internal class EmailIntentEmitter(private val gateway: IntentEmailGateway,
                                  private val receiverAddress: String,
                                  private val content: String,
                                  private val subject: String) : CompletableOnSubscribe {

    override fun subscribe(emitter: CompletableEmitter) {
        try {
            val intent = Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:$receiverAddress"))
            // The context is the Application, not an activity, so a new task flag is required to
            // start an activity from it.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .putExtra(Intent.EXTRA_TEXT, content)
                    .putExtra(Intent.EXTRA_SUBJECT, subject)
            gateway.context.startActivity(intent)

            // Completes once the mail app is launched. It does not mean the mail was actually
            // sent.
            emitter.onComplete()
        } catch (e: ActivityNotFoundException) {
            // Only a missing mail app is mapped here, and the original exception is dropped.
            emitter.onError(DefaultMailException())
        }
    }
}
