package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Exposed as ServerInfo.CREATOR; delegates to ServerInfo's Parcel constructor.
 */
class ServerCreator : Parcelable.Creator<ServerInfo> {
    override fun newArray(size: Int): Array<ServerInfo?> = arrayOfNulls(size)
    override fun createFromParcel(source: Parcel): ServerInfo = ServerInfo(source)
}
