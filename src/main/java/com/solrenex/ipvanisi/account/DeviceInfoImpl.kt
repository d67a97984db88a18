package com.solrenex.ipvanisi.account

import android.content.SharedPreferences

/**
 * The device's account flags, kept in the app's preferences: whether the account of an older
 * version has been migrated, whether the user is logged out, and whether a disconnect was started
 * from the app. It is the LicenseMarker the graph hands out, which the home presenters read as
 * their migration and device flags.
 */
class DeviceInfoImpl(private val preferences: SharedPreferences) : LicenseMarker, DeviceInfo, AccountMigration {

    /**
     * A fresh install has no account of an older version to migrate.
     */
    override var isMigrated: Boolean
        get() = preferences.getBoolean(PREF_MIGRATED, true)
        set(value) {
            preferences.edit().putBoolean(PREF_MIGRATED, value).apply()
        }

    override var disconnecting: Boolean
        get() = preferences.getBoolean(PREF_DISCONNECTING, false)
        set(value) {
            preferences.edit().putBoolean(PREF_DISCONNECTING, value).apply()
        }

    fun setLoggedOut(loggedOut: Boolean) {
        preferences.edit().putBoolean(PREF_LOGGED_OUT, loggedOut).apply()
    }

    companion object {
        private const val PREF_MIGRATED = "DEVICE_INFO_ACCOUNT_MIGRATED"
        private const val PREF_LOGGED_OUT = "DEVICE_INFO_LOGGED_OUT"
        private const val PREF_DISCONNECTING = "DEVICE_INFO_DISCONNECTING"
    }
}
