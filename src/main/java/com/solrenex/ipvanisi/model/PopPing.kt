/*
 * Pairs a PopInfo with ping and capacity values and makes the pair Parcelable. Writing and reading
 * use the same field order, and identity depends on the pop alone.
 */
package com.solrenex.ipvanisi.model

import android.os.Parcel
import android.os.Parcelable
import app.vpn.model3.PopInfo

data class PopPing(val vpnPop: PopInfo, val ping: Int, val capacityAverage: Int): Parcelable {

    /**
     * Android finds the creator through the static CREATOR field, which this named companion
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<PopPing> {
        override fun createFromParcel(parcel: Parcel): PopPing {
            return PopPing(parcel)
        }

        override fun newArray(size: Int): Array<PopPing?> {
            return arrayOfNulls(size)
        }
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(vpnPop, flags)
        parcel.writeInt(ping)
        parcel.writeInt(capacityAverage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads fields in the order writeToParcel wrote them; the !! throws if the parcel held a null
     * pop.
     */
    constructor(parcel: Parcel): this(
        parcel.readParcelable(PopInfo::class.java.classLoader)!!,
        parcel.readInt(),
        parcel.readInt()
    )

    // Two pings are equal when their pops are equal
    override fun equals(other: Any?): Boolean {
        // Ping and capacityAverage are ignored, so a set keeps one entry per pop even when the
        // measurements differ; hashCode matches this.
        return other is PopPing && other.vpnPop == vpnPop
    }

    override fun hashCode(): Int {
        return vpnPop.hashCode()
    }


}
