package com.solrenex.ipvanisi.account

import android.content.SharedPreferences

/**
 * The session an older version of the app kept in its preferences, before the SDK held the login;
 * a login or logout clears it.
 */
class AuthInfo(private val preferences: SharedPreferences) : SessionStore {

    override fun getSessionToken(): String = preferences.getString(KEY_SESSION_TOKEN, null) ?: ""

    override fun clear() {
        preferences.edit().remove(KEY_SESSION_TOKEN).apply()
    }

    private companion object {
        const val KEY_SESSION_TOKEN = "auth:session_token"
    }
}
