package app.session

/**
 * Consumes a nullable Boolean with no effect, null included.
 */
internal object SkipBooleanFunction : j.b.o<Boolean?, Unit> {
    override fun a(item: Boolean?) = accept(item)

    fun accept(item: Boolean?) { }
}
