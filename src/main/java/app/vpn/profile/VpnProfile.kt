/*
 * Holds one VPN profile's connection settings and makes them Parcelable, so the profile can travel
 * as an intent extra. The Parcel constructor and writeToParcel handle the fields in the same fixed
 * order. CREATOR, built by VpnProfileCreator, calls that constructor.
 */
package app.vpn.profile

import android.os.Parcel
import android.os.Parcelable
import org.strongswan.android.data.VpnType

data class VpnProfile(
    val gateway: String? = null,
    val username: String? = null,
    val password: String? = null,
    val certificateAlias: String? = null,
    val userCertificateAlias: String? = null,
    val remoteId: String? = null,
    val localId: String? = null,
    val mtu: Int? = null,
    val port: Int? = null,
    val splitTunneling: Int? = null,
    val vpnType: VpnType = VpnType.IKEV2_EAP
) : Parcelable {
    
    /**
     * This constructor must read in exactly the order writeToParcel writes. The vpnType string
     * must not be null, or the !! throws.
     */
    constructor(parcel: Parcel) : this(
        gateway = parcel.readString(),
        username = parcel.readString(),
        password = parcel.readString(),
        certificateAlias = parcel.readString(),
        userCertificateAlias = parcel.readString(),
        remoteId = parcel.readString(),
        localId = parcel.readString(),
        mtu = parcel.readSerializable() as Int?,
        port = parcel.readSerializable() as Int?,
        splitTunneling = parcel.readSerializable() as Int?,
        vpnType = VpnType.fromIdentifier(parcel.readString()!!)
    )
    
    override fun describeContents(): Int = 0
    
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(gateway)
        dest.writeString(username)
        dest.writeString(password)
        dest.writeString(certificateAlias)
        dest.writeString(userCertificateAlias)
        dest.writeString(remoteId)
        dest.writeString(localId)
        // The nullable Int fields go through writeSerializable so that a null value survives the
        // round trip, and readSerializable restores them.
        dest.writeSerializable(mtu)
        dest.writeSerializable(port)
        dest.writeSerializable(splitTunneling)
        // The type travels as its identifier string, and VpnType.fromIdentifier rebuilds it.
        dest.writeString(vpnType.identifier)
    }
    
    companion object {
        // VPN Profile constants
        const val PROFILE_FLAG_1 = 1
        const val PROFILE_FLAG_2 = 2

        @JvmField
        val CREATOR: Parcelable.Creator<VpnProfile> = VpnProfileCreator()
    }
}
