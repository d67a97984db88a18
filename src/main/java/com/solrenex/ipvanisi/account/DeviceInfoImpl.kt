package com.solrenex.ipvanisi.account

import android.content.SharedPreferences

/**
 * The device's account flags, kept in the app's preferences. The same object is handed out as the
 * LicenseMarker, the AccountMigration of the phone home screen and the DeviceInfo of the TV one.
 */
class DeviceInfoImpl(private val preferences: SharedPreferences) : DeviceInfo, LicenseMarker, AccountMigration {

    override var isMigrated: Boolean
        get() = preferences.getBoolean(KEY_MIGRATED, false)
        set(value) = preferences.edit().putBoolean(KEY_MIGRATED, value).apply()

    override var disconnecting: Boolean
        get() = preferences.getBoolean(KEY_DISCONNECTING, false)
        set(value) = preferences.edit().putBoolean(KEY_DISCONNECTING, value).apply()

    fun isLoggedOut(): Boolean = preferences.getBoolean(KEY_LOGGED_OUT, false)

    fun setLoggedOut(loggedOut: Boolean) {
        preferences.edit().putBoolean(KEY_LOGGED_OUT, loggedOut).apply()
    }

    private companion object {
        const val KEY_MIGRATED = "account:migrated"
        const val KEY_DISCONNECTING = "device:disconnecting"
        // A logged-out device has no legacy account left to migrate: the TV home marks it logged
        // out where the phone's marks it migrated, and both read the migration flag.
        const val KEY_LOGGED_OUT = KEY_MIGRATED
    }
}
