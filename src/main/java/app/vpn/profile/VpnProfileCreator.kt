/*
 * Rebuilds a VpnProfile through its Parcel constructor and allocates arrays of empty VpnProfile
 * slots.
 */
package app.vpn.profile

import android.os.Parcel
import android.os.Parcelable

class VpnProfileCreator : Parcelable.Creator<VpnProfile> {
    override fun createFromParcel(source: Parcel): VpnProfile? {
        return VpnProfile(source)
    }

    override fun newArray(size: Int): Array<VpnProfile?> {
        return arrayOfNulls(size)
    }
}
