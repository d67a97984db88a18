/*
 * Keeps an adapter's item list as an observable delegate: each assignment hands the old and new
 * lists to autoNotify, with a content check that compares only each item's selection flag.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import com.solrenex.ipvanisi.util.autoNotify
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class AdapterItemsProperty(
    private val initialItems: List<InstalledApp>,
    initialValue: List<InstalledApp>,
    private val adapter: AppListAdapter
) : ObservableProperty<List<InstalledApp>>(initialValue) {

    override fun afterChange(
        property: KProperty<*>,
        oldValue: List<InstalledApp>,
        newValue: List<InstalledApp>
    ) {
        adapter.autoNotify<InstalledApp>(
            oldValue,
            newValue,
            SelectionContentsComparator::areSelectionEqual
        )
    }
}
