/*
 * Holds the recipient, subject and body that SendEmailService.send takes.
 */
package app.email.request

data class SendEmailRequest(val emailAddressToSend: String,
                            val subject: String,
                            val content: String)
