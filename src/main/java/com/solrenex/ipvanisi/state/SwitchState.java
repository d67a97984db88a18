package com.solrenex.ipvanisi.state;

import j.g.c_2;
import j.h_2;

/**
 * Holds one c_2 for the whole instance; setState and getState always share it.
 */
public class SwitchState {

    private final c_2<Boolean> state = c_2.m();

    /**
     * Returns the same object setState writes to, typed as h_2.
     */
    public h_2<Boolean> getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state.b(state);
    }
}
