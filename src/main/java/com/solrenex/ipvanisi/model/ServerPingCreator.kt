/*
 * Builds a ServerPing from a parcel and builds arrays of nulls of a given size; the internal
 * constructor limits who can create it to this module.
 */
package com.solrenex.ipvanisi.model

import android.os.Parcel
import android.os.Parcelable

class ServerPingCreator internal constructor() : Parcelable.Creator<ServerPing> {
    override fun createFromParcel(source: Parcel): ServerPing = ServerPing(source)
    override fun newArray(size: Int): Array<ServerPing?> = arrayOfNulls(size)
}
