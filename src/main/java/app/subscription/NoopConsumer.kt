/*
 * Default onNext handler that accepts any item and discards it.
 */
package app.subscription

internal object NoopConsumer : (Any?) -> Unit {
    override fun invoke(data: Any?) = Unit
}
