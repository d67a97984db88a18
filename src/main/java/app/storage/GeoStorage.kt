package app.storage

import android.content.SharedPreferences
import androidx.core.content.edit
import app.settings.GeoLocation
import java.util.Locale

class GeoStorage(sharedPreferences: SharedPreferences) : GeoLocation {

    private val prefs = sharedPreferences

    override var countryCode: String
        get() { return prefs.getString("vpn:geo:country_code", Locale.US.country)!! }
        set(value) { putValue("vpn:geo:country_code", value) }

    override var countryName: String?
        get() { return prefs.getString("vpn:geo:city", null ) }
        set(value) { putValue("vpn:geo:city", value) }

    override var city: String
        get() { return prefs.getString("vpn:geo:ip", "0.0.0.0" )!! }
        set(value) { putValue("vpn:geo:ip", value) }

    /**
     * The Float round trip keeps only about seven significant digits; for example, 39.82834567
     * reads back as roughly 39.828346.
     */
    override var latitude: Double
        get() { return prefs.getFloat("vpn:geo:latitude", 39.8283f).toDouble() }
        set(value) { putValue("vpn:geo:latitude", value) }

    override var longitude: Double
        get() { return prefs.getFloat("vpn:geo:longitude", -98.5795f).toDouble() }
        set(value) { putValue("vpn:geo:longitude", value) }


    private fun putValue(key: String, value: Any?) {
        prefs.edit {
            when(value) {
                is Double -> putFloat(key, value.toFloat())
                is String -> putString(key, value)
                null -> putString(key, null)
                // Only Double and String values are stored here
                else -> throw NotImplementedError()
            }
        }
    }

}
