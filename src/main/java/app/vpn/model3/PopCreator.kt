package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable

/**
 * Exposed as PopInfo.CREATOR; delegates to PopInfo's Parcel constructor.
 */
class PopCreator : Parcelable.Creator<PopInfo> {
    override fun newArray(size: Int): Array<PopInfo?> = arrayOfNulls(size)
    override fun createFromParcel(source: Parcel): PopInfo = PopInfo(source)
}
