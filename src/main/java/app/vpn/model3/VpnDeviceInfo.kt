/*
 * A Parcelable wrapper for a device uuid: writeToParcel writes the one string, and the CREATOR
 * companion rebuilds it through the Parcel constructor, whose !! throws if the string read back is
 * null.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

data class VpnDeviceInfo(val uuid: String) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(this.uuid)
    }

    override fun describeContents(): Int {
        return 0
    }

    constructor(parcel: Parcel)
            : this(parcel.readString()!!)

    companion object CREATOR : Parcelable.Creator<VpnDeviceInfo> {
        override fun createFromParcel(parcel: Parcel): VpnDeviceInfo {
            return VpnDeviceInfo(parcel)
        }

        override fun newArray(size: Int): Array<VpnDeviceInfo?> {
            return arrayOfNulls(size)
        }
    }
}
