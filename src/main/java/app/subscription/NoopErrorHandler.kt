/*
 * Default error handler that ignores every Throwable it receives.
 */
package app.subscription

internal object NoopErrorHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) = Unit
}
