package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * CREATOR for Location; reads fields through the package-private Parcel constructor.
 */
final class LocationCreator implements Parcelable.Creator<Location> {
    @Override
    public Location createFromParcel(Parcel source) {
        return new Location(source);
    }

    @Override
    public Location[] newArray(int size) {
        return new Location[size];
    }
}
