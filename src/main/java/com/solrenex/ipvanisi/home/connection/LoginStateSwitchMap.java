package com.solrenex.ipvanisi.home.connection;

import com.solrenex.ipvanisi.session.storage.LoginStateStorage;

/**
 * Maps each login state to the case number used when switching on it.
 */
public final class LoginStateSwitchMap {
    /**
     * Sized by values() so every state has a slot; states not listed keep 0, which matches no
     * case.
     */
    public static final int[] LOGIN_STATE_CASES = new int[LoginStateStorage.LoginState.values().length];

    static {
        LOGIN_STATE_CASES[LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN.ordinal()] = 1;
        LOGIN_STATE_CASES[LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN.ordinal()] = 2;
    }
}
