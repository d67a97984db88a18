package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds IpGeoResponse objects from a Parcel through the package-private constructor, and makes
 * typed arrays of them.
 */
final class IpGeoResponseCreator implements Parcelable.Creator<IpGeoResponse> {
    @Override
    public IpGeoResponse createFromParcel(Parcel source) {
        return new IpGeoResponse(source);
    }

    @Override
    public IpGeoResponse[] newArray(int size) {
        return new IpGeoResponse[size];
    }
}
