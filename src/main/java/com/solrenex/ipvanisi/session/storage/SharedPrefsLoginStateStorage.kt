/*
 * Persists the login state in shared preferences as its Long code. A missing key reads as the
 * not-logged-in code.
 */
package com.solrenex.ipvanisi.session.storage

import android.content.SharedPreferences
import com.solrenex.ipvanisi.session.storage.LoginStateStorage.Companion.PREF_LOGIN_STATE
import com.solrenex.ipvanisi.session.storage.LoginStateStorage.LoginState

class SharedPrefsLoginStateStorage(private val sharedPreferences: SharedPreferences) : LoginStateStorage {

    override fun setState(state: LoginState) {
        sharedPreferences.edit()
                .putLong(PREF_LOGIN_STATE, state.getValue())
                .apply()
    }

    override fun getState(): LoginState {
        // Only a stored 3 becomes LOGIN_STATE_LOGGED_IN. A stored 1, 2 or any other number becomes
        // LOGIN_STATE_NOT_LOGGED_IN.
        val state = sharedPreferences.getLong(PREF_LOGIN_STATE, LoginState.LOGIN_STATE_NOT_LOGGED_IN.getValue())
        return LoginState.LOGIN_STATE_NOT_LOGGED_IN.fromValue(state)
    }
}
