/*
 * Mail error whose message defaults to the unsupported-sending text when none is passed.
 */
package mail.error

class DefaultMailException(message: String = "Send email is not supported") : MailException(message)
