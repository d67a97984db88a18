package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Exposed as VpnServer.CREATOR; delegates to VpnServer's Parcel constructor.
 */
class ServerCreator : Parcelable.Creator<VpnServer> {
    override fun newArray(size: Int): Array<VpnServer?> = arrayOfNulls(size)
    override fun createFromParcel(source: Parcel): VpnServer = VpnServer(source)
}
