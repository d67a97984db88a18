package app.locale

import android.content.Context
import java.util.Locale

/**
 * Finds the flag drawable of a country, named flag_ and the lower-case ISO code (flag_de for DE).
 */
class FlagResolver(private val context: Context) {

    /**
     * The flag's drawable id, or 0 when the app has no flag for the code.
     */
    fun resolve(countryCode: String?): Int {
        if (countryCode.isNullOrEmpty()) {
            return 0
        }
        return context.resources.getIdentifier("flag_" + countryCode.lowercase(Locale.ENGLISH), "drawable",
                context.packageName)
    }
}
