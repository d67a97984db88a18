/*
 * JSON model that pairs an IP address string with its nested Location; it is also Parcelable, so
 * it can travel in Bundles and Intents.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class IpGeoResponse implements Parcelable {
    @JsonField
    private String ip;

    @JsonField
    private Location location;

    public void setIp(String ip) {
        this.ip = ip;
    }

    public String getIp() {
        return ip;
    }

    public Location getLocation() {
        return location;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes ip first and then location, and the Parcel constructor reads them back in that
        // same order.
        dest.writeString(this.ip);
        dest.writeParcelable(this.location, flags);
    }

    IpGeoResponse(Parcel in) {
        this.ip = in.readString();
        // Location's own class loader is needed to find its Creator when unparcelling.
        this.location = in.readParcelable(Location.class.getClassLoader());
    }

    public void setLocation(Location location) {
        this.location = location;
    }

    public IpGeoResponse() {}

    public static final Parcelable.Creator<IpGeoResponse> CREATOR = new IpGeoResponseCreator();

}
