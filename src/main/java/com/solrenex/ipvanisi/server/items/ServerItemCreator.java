/*
 * Parcelable creator for ServerItem: createFromParcel rebuilds an item through its Parcel
 * constructor, and newArray makes an empty array of the given size.
 */
package com.solrenex.ipvanisi.server.items;

import android.os.Parcel;
import android.os.Parcelable;

final class ServerItemCreator implements Parcelable.Creator<ServerItem> {
    ServerItemCreator() {
    }

    @Override
    public ServerItem createFromParcel(Parcel in) {
        return new ServerItem(in);
    }

    @Override
    public ServerItem[] newArray(int size) {
        return new ServerItem[size];
    }
}
