/*
 * Rebuilds VpnAuthInfo objects from a Parcel through their Parcel constructor and allocates typed
 * arrays; VpnAuthInfo exposes an instance as its CREATOR.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

class VpnAuthInfoCreator : Parcelable.Creator<VpnAuthInfo> {
    override fun createFromParcel(source: Parcel): VpnAuthInfo {
        return VpnAuthInfo(source)
    }

    override fun newArray(size: Int): Array<VpnAuthInfo?> {
        return arrayOfNulls(size)
    }
}
