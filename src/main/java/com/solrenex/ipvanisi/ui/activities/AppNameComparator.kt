package com.solrenex.ipvanisi.ui.activities

import com.solrenex.ipvanisi.server.items.ServerItem

object AppNameComparator : Comparator<ServerItem> {
    override fun compare(a: ServerItem, b: ServerItem): Int {
        // Compares case-insensitively by lowercasing both names with the default locale.
        return a.applicationName.toLowerCase().compareTo(b.applicationName.toLowerCase())
    }
}
