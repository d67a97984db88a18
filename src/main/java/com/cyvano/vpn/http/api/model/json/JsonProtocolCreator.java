/*
 * Rebuilds JsonProtocol objects and arrays from a Parcel for Android, leaving every field read to
 * JsonProtocol's Parcel constructor.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

final class JsonProtocolCreator implements Parcelable.Creator<JsonProtocol> {
    @Override
    public JsonProtocol createFromParcel(Parcel parcel) {
        return new JsonProtocol(parcel);
    }

    @Override
    public JsonProtocol[] newArray(int i) {
        return new JsonProtocol[i];
    }
}
