/*
 * Describes a pop by name, place, coordinates and server count. It can be built from a PopJoin or
 * from a Parcel, and it writes back to a Parcel in the same field order that the Parcel
 * constructor reads, with PopCreator serving that path through CREATOR.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable
import app.server.value.PopJoin

data class PopInfo(val name: String,
                  val city: String,
                  val country: String,
                  val countryCode: String,
                  val latitude: Double,
                  val longitude: Double,
                  val serverCount: Int) : Parcelable {
    /**
     * The first four fields come through getPop() and the coordinates through the pop property,
     * while serverCount comes from the join itself.
     */
    internal constructor(popJoin: PopJoin) : this(popJoin.getPop().name, popJoin.getPop().city,
            popJoin.getPop().country, popJoin.getPop().countryCode, popJoin.pop.latitude,
            popJoin.pop.longitude, popJoin.serverCount)

    /**
     * The field order must match writeToParcel: four strings, two doubles, then one int.
     */
    internal constructor(source: Parcel) : this(source.readString(), source.readString(),
            source.readString(), source.readString(), source.readDouble(), source.readDouble(),
            source.readInt())

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(city)
        writeString(country)
        writeString(countryCode)
        writeDouble(latitude)
        writeDouble(longitude)
        writeInt(serverCount)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field for Parcelable unmarshalling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<PopInfo> = PopCreator()
    }
}
