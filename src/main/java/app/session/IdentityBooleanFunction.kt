/*
 * Returns each nullable Boolean unchanged, null included, as an RxJava map step.
 */
package app.session

internal object IdentityBooleanFunction : rx.functions.Func1<Boolean?, Boolean?> {
    override fun call(item: Boolean?): Boolean? = identity(item)

    fun identity(item: Boolean?): Boolean? = item
}
