/*
 * Contract for storing the login state, together with the LoginState enum and the Long code that
 * each state is saved as.
 */
package com.solrenex.ipvanisi.session.storage

interface LoginStateStorage {

    fun setState(state: LoginState)

    fun getState(): LoginState

    enum class LoginState private constructor(private val value: Long) {
        LOGIN_STATE_NOT_LOGGED_IN(1),
        LOGIN_STATE_LOGGED_IN(3),
        ;


        fun getValue(): Long {
            return value
        }


        /**
         * fromValue is an instance method, so callers call it on any constant. Code 1 maps to not
         * logged in and code 3 to logged in; any other code, such as 2, also maps to not logged
         * in.
         */
        fun fromValue(value: Long): LoginState {
            return when (value) {
                1L -> LOGIN_STATE_NOT_LOGGED_IN
                3L -> LOGIN_STATE_LOGGED_IN
                else -> LOGIN_STATE_NOT_LOGGED_IN
            }
        }
    }

    companion object {
        const val PREF_LOGIN_STATE = "login:state"
    }
}
