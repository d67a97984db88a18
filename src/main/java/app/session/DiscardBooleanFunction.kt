/*
 * Swallows each nullable Boolean and returns Unit, discarding the value.
 */
package app.session

internal object DiscardBooleanFunction : rx.functions.Func1<Boolean?, Unit> {
    override fun call(item: Boolean?) = consume(item)

    fun consume(item: Boolean?) { }
}
