/*
 * Package-level regex for trailing `$1`-style suffixes, plus a reusable tag buffer.
 */
package app.logging

import java.util.regex.Pattern

internal val anonymousSuffixPattern: Pattern = Pattern.compile("(\\\$\\d+)+\$")
internal val tagBuilder = StringBuilder()
