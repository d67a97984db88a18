package com.solrenex.ipvanisi.ui.singleAppSelector

/**
 * Orders apps by name, ignoring case.
 */
class InstalledAppComparator : Comparator<InstalledApp> {
    override fun compare(a: InstalledApp, b: InstalledApp): Int = a.name.compareTo(b.name, ignoreCase = true)
}
