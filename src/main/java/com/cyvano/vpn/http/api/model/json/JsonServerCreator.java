/*
 * Recreates JsonServer instances and arrays for Android parceling, leaving all field reads to
 * JsonServer's Parcel constructor.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

final class JsonServerCreator implements Parcelable.Creator<JsonServer> {
    @Override
    public JsonServer createFromParcel(Parcel parcel) {
        return new JsonServer(parcel);
    }

    @Override
    public JsonServer[] newArray(int i) {
        return new JsonServer[i];
    }
}
