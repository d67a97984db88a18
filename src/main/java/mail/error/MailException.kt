/*
 * Open mail error that adds nothing beyond EmailException's message.
 */
package mail.error

import app.email.error.EmailException

open class MailException(message: String) : EmailException(message)
