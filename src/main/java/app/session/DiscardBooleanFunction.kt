package app.session

/**
 * No-op consumer of a nullable Boolean; null is accepted.
 */
internal object DiscardBooleanFunction : j.b.o<Boolean?, Unit> {
    override fun a(item: Boolean?) = consume(item)

    fun consume(item: Boolean?) { }
}
