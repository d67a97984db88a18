/*
 * Holds a place described by latitude, longitude, country code, city, region name and code, and an
 * IP address. It can be filled from JSON through the LoganSquare annotations and passed between
 * Android components as a Parcelable.
 */
package com.solrenex.ipvanisi.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Location implements Parcelable {

    @JsonField
    double latitude;

    @JsonField
    double longitude;

    /**
     * This key and region_code are given in snake case, while fields without a name use their own
     * Java names as JSON keys.
     */
    @JsonField(name = "country_code")
    String countryCode;

    @JsonField
    String city;

    @JsonField
    String ipAddress;

    @JsonField
    String regionName;

    @JsonField(name = "region_code")
    String regionCode;

    Location() {

    }

    public static final Creator<Location> CREATOR = new Creator<Location>() {
        @Override
        public Location createFromParcel(final Parcel source) {
            return new Location(source);
        }

        @Override
        public Location[] newArray(final int size) {
            return new Location[size];
        }
    };

    /**
     * Reads must follow the exact order writeToParcel writes: two doubles, then five strings. A
     * change to either side must be mirrored in the other, or fields get each other's values.
     */
    Location(final Parcel parcel) {
        latitude = parcel.readDouble();
        longitude = parcel.readDouble();
        countryCode = parcel.readString();
        city = parcel.readString();
        ipAddress = parcel.readString();
        regionName = parcel.readString();
        regionCode = parcel.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeString(countryCode);
        dest.writeString(city);
        dest.writeString(ipAddress);
        dest.writeString(regionName);
        dest.writeString(regionCode);
    }
}
