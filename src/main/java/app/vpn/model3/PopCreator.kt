package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Exposed as VpnPop.CREATOR; delegates to VpnPop's Parcel constructor.
 */
class PopCreator : Parcelable.Creator<VpnPop> {
    override fun newArray(size: Int): Array<VpnPop?> = arrayOfNulls(size)
    override fun createFromParcel(source: Parcel): VpnPop = VpnPop(source)
}
