package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * VpnAuthInfo
 *
 * The class provides various authentication data specific for VPN connection.
 *
 * @property accessToken String?
 * @property refreshToken String
 * @property accessExpireEpoch Long
 * @property subEndEpoch Long
 * @property accountUpdatedAt Long
 * @property vpnAuthUsername String?
 * @property vpnAuthPassword String?
 */
data class VpnAuthInfo(val accessToken: String?,
                       val refreshToken: String,
                       val accessExpireEpoch: Long,
                       val subEndEpoch: Long,
                       val accountUpdatedAt: Long,
                       val vpnAuthUsername: String?,
                       val vpnAuthPassword: String?)
    : Parcelable {

    /**
     * Write order must match the Parcel constructor's read order; fields are read by position, not
     * by name.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(accessToken)
            writeString(refreshToken)
            writeLong(accessExpireEpoch)
            writeLong(subEndEpoch)
            writeLong(accountUpdatedAt)
            writeString(vpnAuthUsername)
            writeString(vpnAuthPassword)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Only refreshToken is forced non-null on read. The other strings come back as null if written
     * as null.
     */
    constructor(source: Parcel): this(source.readString(),
            source.readString()!!,
            source.readLong(),
            source.readLong(),
            source.readLong(),
            source.readString(),
            source.readString())

    companion object {
        // Android finds the creator through a static field named CREATOR, which @JvmField exposes.
        @JvmField
        val CREATOR: Parcelable.Creator<VpnAuthInfo> = VpnAuthInfoCreator()
    }
}
