/*
 * Orders server items by label, ignoring case by lowercasing both labels in the default locale
 * before comparing.
 */
package com.solrenex.ipvanisi.ui.activities

import com.solrenex.ipvanisi.server.items.ServerItem
import java.util.Locale

object AppNameComparator : Comparator<ServerItem> {
    override fun compare(a: ServerItem, b: ServerItem): Int {
        return a.label.lowercase(Locale.getDefault()).compareTo(b.label.lowercase(Locale.getDefault()))
    }
}
