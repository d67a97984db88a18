/*
 * Open base for support errors, extending Throwable directly rather than Exception.
 */
package support.error

open class SupportException(message: String) : Throwable(message)
