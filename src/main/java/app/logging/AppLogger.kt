package app.logging

import android.os.Build
import timber.log.Timber
import java.util.regex.Pattern

object AppLogger : Logger2 {
    /**
     * The logger itself, as its callers name it.
     */
    @JvmField val instance: AppLogger = this

    private val tagBuilder = StringBuilder()

    private val anonymousSuffixPattern = Pattern.compile("(\\$\\d+)+$")

    override fun setTag(tag: String) {
        // The prefix replaces the old one and stays for every later log call.
        val builder = tagBuilder
        builder.clear()
        builder.append(tag)
    }

    override fun verbose(message: String, vararg args: Any) {
        Timber.tag(buildTag()).v(message, *args)
    }

    /**
     * Tag is the setTag prefix plus the caller's class name, e.g. "Net" + "Foo" gives "NetFoo".
     */
    private fun buildTag() = tagBuilder.toString() + callerTag()

    override fun info(message: String, vararg args: Any) {
        Timber.tag(buildTag()).i(message, *args)
    }

    override fun warn(message: String, vararg args: Any) {
        Timber.tag(buildTag()).w(message, *args)
    }

    override fun debug(message: String, vararg args: Any) {
        Timber.tag(buildTag()).d(message, *args)
    }

    override fun error(throwable: Throwable, message: String, vararg args: Any) {
        Timber.tag(buildTag()).e(throwable, message, *args)
    }

    override fun error(throwable: Throwable) {
        Timber.tag(buildTag()).e(throwable)
    }

    /**
     * Extract the tag which should be used for the message from the `element`. This
     * will use the class name without any anonymous class suffixes (e.g., `Foo$1`
     * becomes `Foo`).
     */
    private fun tagFromElement(element: StackTraceElement): String {
        // "com.example.Foo$1$2" becomes "Foo$1$2" here and then "Foo" below.
        var tag = element.className.substringAfterLast('.')
        val matcher = anonymousSuffixPattern.matcher(tag)
        if (matcher.find()) {
            tag = matcher.replaceAll("")
        }

        // Tag length limit was removed in API 24.
        if (tag.length > 23 && Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // A 30-character name keeps only its first 23 characters.
            tag = tag.substring(0, 23)
        }

        return tag
    }

    /**
     * Index 5 is a fixed depth below the public log methods; adding or removing a wrapper between
     * them and here shifts which frame names the tag.
     */
    private fun callerTag(): String {
        val stackTrace = Throwable().stackTrace
        // Short traces are only accepted when they end in a Thread frame.
        if (stackTrace.size <= 5) {
            if (stackTrace.size > 1 && stackTrace[stackTrace.size - 1].className == Thread::class.java.name) {
                return tagFromElement(stackTrace[stackTrace.size - 2])
            }
            // A shallow trace that doesn't end in a Thread frame makes the log call throw.
            throw IllegalStateException("Synthetic stacktrace didn't have enough elements?")
        }
        return tagFromElement(stackTrace[5])
    }
}
