package app.settings

/**
 * Coordinates and place names are separate accessors, and nothing here keeps them consistent.
 */
interface GeoLocation {
    fun getLatitude(): Double

    fun setLatitude(latitude: Double)

    fun getLongitude(): Double

    fun setLongitude(longitude: Double)

    fun getCity(): String

    fun setCity(city: String)

    fun getCountryCode(): String

    fun setCountryCode(countryCode: String)

    fun getCountryName(): String

    fun setCountryName(countryName: String)
}
