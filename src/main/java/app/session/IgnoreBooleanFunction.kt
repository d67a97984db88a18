/*
 * Kotlin function that accepts a Boolean and does nothing with it.
 */
package app.session

internal object IgnoreBooleanFunction : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = consumeBoolean(p1)

    fun consumeBoolean(p1: Boolean) { }
}
