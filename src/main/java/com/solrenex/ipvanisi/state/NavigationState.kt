package com.solrenex.ipvanisi.state

import com.solrenex.ipvanisi.R
import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Holds the selected drawer item id, starting at quick connect. Subscribers get the latest id at
 * once and then every later one.
 */
class NavigationState {

    private val selection: BehaviorSubject<Int> = BehaviorSubject.create(R.id.drawer_item_quick_connect)

    fun getSelection(): Observable<Int> {
        return selection
    }

    fun setSelection(selectionId: Int) {
        selection.onNext(selectionId)
    }
}
