/*
 * Accepts each nullable Boolean and ignores it, returning Unit.
 */
package app.session

internal object SkipBooleanFunction : rx.functions.Func1<Boolean?, Unit> {
    override fun call(item: Boolean?) = accept(item)

    fun accept(item: Boolean?) { }
}
