/*
 * Treats two app items as the same content when their selection flags match.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

object SelectionContentsComparator {
    fun areSelectionEqual(old: InstalledApp, new: InstalledApp): Boolean = old.isSelected == new.isSelected
}
