package com.solrenex.ipvanisi.state

import rx.Observable
import rx.subjects.BehaviorSubject

/**
 * Holds a boolean that starts false. Subscribers receive the current value at once and then every
 * later change.
 */
class ToggleState {

    private val state: BehaviorSubject<Boolean> = BehaviorSubject.create(false)

    fun getState(): Observable<Boolean> {
        return state
    }

    fun setState(newState: Boolean) {
        state.onNext(newState)
    }
}
