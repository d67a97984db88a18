/*
 * Keeps the language and country codes, which default to Locale.US, plus a device identifier in
 * SharedPreferences, and writes them all with apply().
 */
package app.storage

import android.content.SharedPreferences
import app.settings.DeviceIdentity
import java.util.Locale
import java.util.UUID

class LanguageStorage(sharedPreferences: SharedPreferences) : DeviceIdentity {

    private val prefs = sharedPreferences

    override var language: String
        get() { return prefs.getString("vpn:language:key", Locale.US.language)!! }
        set(value) { prefs.edit().putString("vpn:language:key", value).apply() }

    override var country: String
        get() { return prefs.getString("vpn:language:country:key", Locale.US.country)!! }
        set(value) { prefs.edit().putString("vpn:language:country:key", value).apply() }

    override val uuid: String
        get() {
            val existing = prefs.getString("vpn:uuid:key", null)
            // The first read generates a random UUID and saves it, so later reads return that same
            // string.
            if(existing == null) {
                val uuid = UUID.randomUUID().toString()
                prefs.edit().putString("vpn:uuid:key", uuid).apply()
                return uuid
            }
            return existing
        }

}
