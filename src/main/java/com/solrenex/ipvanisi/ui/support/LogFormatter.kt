/*
 * Puts a line break after every comma, so "a=1,b=2" becomes "a=1," and "b=2" on two lines.
 */
package com.solrenex.ipvanisi.ui.support

object LogFormatter {
    fun formatLogs(logs: String): String {
        return addLineBreaks(logs)
    }

    private fun addLineBreaks(string: String): String {
        return string.replace(",",",\n")
    }

}
