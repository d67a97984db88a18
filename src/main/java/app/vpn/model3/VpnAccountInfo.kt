/*
 * Holds account details as a Parcelable. writeToParcel and the Parcel constructor handle the
 * fields in the same order, and the CREATOR companion rebuilds instances.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

data class VpnAccountInfo(val accountEmail: String,
                          val accountStatus: Int,
                          val accountType: Int,
                          val isRememberMe: Boolean,
                          val subscriptionEnd: Long)
    : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(accountEmail)
            writeInt(accountStatus)
            writeInt(accountType)
            // The flag travels as an int, 1 or 0, and the reader treats any nonzero value as true.
            writeInt(if (isRememberMe) 1 else 0)
            writeLong(subscriptionEnd)
        }
    }

    /**
     * Fields must be read in exactly the order writeToParcel writes them, or every later field is
     * misread. A null email fails the !! check.
     */
    constructor(source: Parcel)
            : this(
            source.readString()!!,
            source.readInt(),
            source.readInt(),
            source.readInt() != 0,
            source.readLong()
    )

    companion object CREATOR : Parcelable.Creator<VpnAccountInfo> {
        override fun createFromParcel(parcel: Parcel): VpnAccountInfo {
            return VpnAccountInfo(parcel)
        }

        override fun newArray(size: Int): Array<VpnAccountInfo?> {
            return arrayOfNulls(size)
        }
    }
}
