/*
 * Keeps the open-after-connection choice in SharedPreferences under two keys, writing each change
 * through its own edit committed with apply.
 */
package com.solrenex.ipvanisi.preferences2

import android.content.SharedPreferences

class SharedPrefsOpenAfterConnectionStore(private val preferences: SharedPreferences) :
    OpenAfterConnectionStore {
    companion object {
        const val PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME: String =
            "PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME"
        private const val PREF_OPEN_AFTER_CONNECTION_APP_STARTED =
            "PREF_OPEN_AFTER_CONNECTION_APP_STARTED"
    }

    /**
     * Reads back an empty string when no name is stored, so absence and a stored empty name look
     * the same here; hasAppSelected tells them apart.
     */
    override var selectedAppPackageName: String
        get() = preferences.getString(PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME, "") ?: ""
        set(value) {
            preferences.edit().putString(PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME, value).apply()
        }

    override var hasStartedSelectedApp: Boolean
        get() = preferences.getBoolean(PREF_OPEN_AFTER_CONNECTION_APP_STARTED, false)
        set(hasStartedSelectedApp) {
            preferences.edit().putBoolean(
                PREF_OPEN_AFTER_CONNECTION_APP_STARTED,
                hasStartedSelectedApp
            ).apply()
        }

    override fun clearSelectedApp() {
        preferences.edit().remove(PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME).apply()
    }

    /**
     * Removes both keys in one edit, unlike clearSelectedApp, which leaves the started flag in
     * place.
     */
    override fun clear() {
        preferences.edit().run {
            remove(PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME)
            remove(PREF_OPEN_AFTER_CONNECTION_APP_STARTED)
        }.apply()
    }

    /**
     * Checks only whether the key exists, so after selectedAppPackageName is set to an empty
     * string this is still true.
     */
    override val hasAppSelected: Boolean
        get() = preferences.contains(PREF_OPEN_AFTER_CONNECTION_PACKAGE_NAME)
}
