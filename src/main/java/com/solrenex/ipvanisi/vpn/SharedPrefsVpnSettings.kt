/*
 * Stores VPN location and server choices in SharedPreferences, with each property reading or
 * writing its own key. Reads fall back in chains: the user country code defaults to the geo
 * country code, which defaults to "US", and the user city defaults to the geo city. On
 * construction a stored server choice is discarded unless the manual-selection flag is set, and
 * clearSettings resets every key at once.
 */
package com.solrenex.ipvanisi.vpn

import android.content.SharedPreferences
import com.solrenex.ipvanisi.preferences2.StoreHolder
import com.solrenex.ipvanisi.util.CountryNameResolver

class SharedPrefsVpnSettings(private val preferences: SharedPreferences) : VpnSettings,
        StoreHolder {

    companion object {

        private val PREF_GEO_CITY = "PREF_GEO_CITY"

        private val PREF_GEO_COUNTRY_CODE = "PREF_GEO_COUNTRY_CODE"

        private val PREF_USER_SELECTED_CITY = "PREF_USER_SELECTED_CITY"

        private val PREF_USER_SELECTED_COUNTRY_CODE = "PREF_USER_SELECTED_COUNTRY_CODE"

        private val PREF_USER_SELECTED_SERVER = "PREF_USER_SELECTED_SERVER"

        private val PREF_LAST_CONNECTED_SERVER = "PREF_LAST_CONNECTED_SERVER"

        private val PREF_USER_MANUALLY_SELECTED_SERVER = "PREF_USER_MANUALLY_SELECTED_SERVER"
    }

    /**
     * Runs on each construction: if the flag is false or missing, both the flag and the selected
     * server are removed, so userSelectedServer then reads null.
     */
    init {
        if (!isManuallySelectedServer) {
            preferences.edit()
                    .remove(PREF_USER_MANUALLY_SELECTED_SERVER)
                    .remove(PREF_USER_SELECTED_SERVER)
                    .apply()
        }
    }

    override var geoCountryCode: String?
        get() {
            // The "US" default covers a missing key; the check below also turns a stored empty
            // string into "US".
            val geoCountryCode = preferences.getString(PREF_GEO_COUNTRY_CODE, "US")

            return if (geoCountryCode == null || geoCountryCode.isEmpty()) {
                "US"
            } else {
                geoCountryCode
            }
        }
        set(geoCountryCode) =
                preferences.edit().putString(PREF_GEO_COUNTRY_CODE, geoCountryCode).apply()

    /**
     * Converts the resolved country code, geo fallback included, to a name via
     * CountryNameResolver.
     */
    override val userSelectedCountryName: String?
        get() = userSelectedCountryCode?.let { CountryNameResolver.countryName(it) }

    override var userSelectedServer: String?
        get() = preferences.getString(PREF_USER_SELECTED_SERVER, null)
        set(value) = preferences.edit().putString(PREF_USER_SELECTED_SERVER, value).apply()

    override var lastConnectedServer: String?
        get() = preferences.getString(PREF_LAST_CONNECTED_SERVER, null)
        set(value) = preferences.edit().putString(PREF_LAST_CONNECTED_SERVER, value).apply()

    override var userSelectedCity: String?
        get()  {
            // A stored user city wins; otherwise the geo city is returned, which may itself be
            // null.
            val userSelectedCity = preferences.getString(PREF_USER_SELECTED_CITY, null)
            if (userSelectedCity == null) {
                return preferences.getString(PREF_GEO_CITY, null)
            }

            return userSelectedCity
        }
        set(userSelectedCity) =
                preferences.edit().putString(PREF_USER_SELECTED_CITY, userSelectedCity).apply()

    /**
     * Because the default is geoCountryCode, read fresh each time, this follows the geo value or
     * "US" until a user code is stored.
     */
    override var userSelectedCountryCode: String?
        get() = preferences.getString(PREF_USER_SELECTED_COUNTRY_CODE, geoCountryCode)
        set(countryCode) =
                preferences.edit().putString(PREF_USER_SELECTED_COUNTRY_CODE, countryCode).apply()

    /**
     * The only writer of the flag that the init block checks; it leaves the stored server
     * untouched.
     */
    override fun setManuallySelectedServer(manuallySelectedServer: Boolean) {
        preferences.edit().putBoolean(PREF_USER_MANUALLY_SELECTED_SERVER, manuallySelectedServer).apply()
    }

    /**
     * Not part of VpnSettings; reads false when the key is absent.
     */
    val isManuallySelectedServer: Boolean
        get() = preferences.getBoolean(PREF_USER_MANUALLY_SELECTED_SERVER, false)

    /**
     * All seven keys go in one edit, the manual flag and geo values included, so later reads
     * return their defaults.
     */
    override fun clearSettings() {
        preferences.edit().run {
            remove(PREF_GEO_CITY)
            remove(PREF_GEO_COUNTRY_CODE)
            remove(PREF_USER_SELECTED_CITY)
            remove(PREF_USER_SELECTED_COUNTRY_CODE)
            remove(PREF_USER_SELECTED_SERVER)
            remove(PREF_USER_MANUALLY_SELECTED_SERVER)
            remove(PREF_LAST_CONNECTED_SERVER)
        }.apply()
    }
}
