package app.logging

/**
 * Logging calls of the SDK: a tag prefix and one method per level.
 */
interface Logger {
    fun setTag(tag: String)

    fun verbose(message: String, vararg args: Any)

    fun debug(message: String, vararg args: Any)

    fun info(message: String, vararg args: Any)

    fun warn(message: String, vararg args: Any)

    fun error(throwable: Throwable, message: String, vararg args: Any)

    fun error(throwable: Throwable)
}
