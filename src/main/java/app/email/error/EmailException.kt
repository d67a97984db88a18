package app.email.error

/**
 * An e-mail error carrying a message.
 */
open class EmailException(message: String): Throwable(message)
