/*
 * Declares a mutable location: coordinates, city, country code, optional country name.
 */
package app.settings

interface GeoLocation {
    var latitude: Double

    var longitude: Double

    var city: String

    var countryCode: String

    var countryName: String?
}
