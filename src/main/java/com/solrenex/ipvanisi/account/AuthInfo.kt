package com.solrenex.ipvanisi.account

import android.content.SharedPreferences

/**
 * The session the SDK stored in the app's preferences: its access token is the session token,
 * and clearing drops the tokens and their expiry.
 */
class AuthInfo(private val preferences: SharedPreferences) : SessionStore {

    override fun getSessionToken(): String = preferences.getString(KEY_ACCESS_TOKEN, null) ?: ""

    override fun clear() {
        preferences.edit().remove(KEY_ACCESS_TOKEN).remove(KEY_REFRESH_TOKEN).remove(KEY_END_EPOCH).apply()
    }

    private companion object {
        const val KEY_ACCESS_TOKEN = "vpn:auth:access_token"
        const val KEY_REFRESH_TOKEN = "vpn:auth:refresh_token"
        const val KEY_END_EPOCH = "vpn:auth:end_epoch"
    }
}
