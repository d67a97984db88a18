package com.solrenex.ipvanisi.util

import java.util.Locale

/**
 * Used to map a country ISO code's to country names
 */
object CountryNameResolver {
    /**
     * Returns the name of a country given its ISO code
     * @param[countryCode] the ISO code
     */
    @JvmStatic
    fun countryName(countryCode: String): String {
        // English language with the given region, so names come out in English, e.g. "DE" gives
        // "Germany".
        val locale = Locale(Locale.US.language, countryCode)

        return locale.getDisplayCountry(locale)
    }
}
