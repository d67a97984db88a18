/*
 * Pairs a ServerInfo with ping and capacity values, both defaulting to 0, and makes the pair
 * Parcelable; equality and hash use only the server.
 */
package com.solrenex.ipvanisi.model

import android.os.Parcel
import android.os.Parcelable
import app.vpn.model3.ServerInfo

data class ServerPing(val vpnServer: ServerInfo,  val ping: Int = 0, val capacityAverage: Int = 0): Parcelable {
    /**
     * Reads in write order (server, ping, capacityAverage); a null server throws on !!.
     */
    constructor(source: Parcel) : this(
            source.readParcelable<ServerInfo>(ServerInfo::class.java.classLoader)!!,
            source.readInt(),
            source.readInt()
    )

    // Two pings are equal when their servers are equal
    override fun equals(other: Any?): Boolean {
        return other is ServerPing && other.vpnServer == vpnServer
    }

    override fun hashCode(): Int {
        return vpnServer.hashCode()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeParcelable(vpnServer, 0)
        dest.writeInt(ping)
        dest.writeInt(capacityAverage)
    }

    override fun describeContents() = 0

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Parcelable unmarshalling requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServerPing> = ServerPingCreator()
    }
}
