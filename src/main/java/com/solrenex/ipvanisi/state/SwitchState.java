package com.solrenex.ipvanisi.state;

import rx.subjects.BehaviorSubject;
import rx.Observable;

/**
 * Holds one BehaviorSubject for the whole instance; setState and getState always share it.
 */
public class SwitchState {

    private final BehaviorSubject<Boolean> state = BehaviorSubject.create();

    /**
     * Returns the same object setState writes to, typed as Observable.
     */
    public Observable<Boolean> getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state.onNext(state);
    }
}
