/*
 * Carries an IP, a coordinate pair, a country code and a city, and writes them to a Parcel and
 * reads them back in one fixed field order.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

data class GeoData(val geoIp: String?,
                      val geoLatitude: Double,
                      val geoLongitude: Double,
                      val geoCountryCode: String,
                      val geoCity: String?) : Parcelable {
    /**
     * Naming the companion CREATOR puts a static CREATOR field on GeoData, which Parcelable
     * unmarshalling looks up.
     */
    companion object CREATOR : Parcelable.Creator<GeoData> {
        override fun createFromParcel(parcel: Parcel): GeoData = GeoData(parcel)
        override fun newArray(size: Int): Array<GeoData?> = arrayOfNulls(size)
    }

    /**
     * Reads in the same order as writeToParcel: string, two doubles, then two strings.
     */
    constructor(source: Parcel) : this(source.readString(), source.readDouble(),
            source.readDouble(), source.readString(), source.readString())

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(geoIp)
        writeDouble(geoLatitude)
        writeDouble(geoLongitude)
        writeString(geoCountryCode)
        writeString(geoCity)
    }
}
