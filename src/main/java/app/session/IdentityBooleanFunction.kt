package app.session

/**
 * Returns its input unchanged, null included.
 */
internal object IdentityBooleanFunction : j.b.o<Boolean?, Boolean?> {
    override fun a(item: Boolean?): Boolean? = identity(item)

    fun identity(item: Boolean?): Boolean? = item
}
