/*
 * JSON model of a geographic location with coordinates, country, region and city; it is also
 * Parcelable, so it can be passed between components.
 */
package com.cyvano.vpn.http.api.ipgeo;

import android.os.Parcel;
import android.os.Parcelable;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject
public class Location implements Parcelable {
    /**
     * When a number is missing from the JSON, the coordinate stays at the Java default of 0.0.
     */
    @JsonField
    private double latitude;

    @JsonField
    private double longitude;

    /**
     * The JSON key is country_code, not the Java field name.
     */
    @JsonField(name = "country_code")
    private String countryCode;

    @JsonField
    private String country;

    @JsonField
    private String city;

    @JsonField
    private String region;

    /**
     * Read from the region_code key.
     */
    @JsonField(name = "region_code")
    private String regionCode;

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getRegion() {
        return region;
    }

    public String getRegionCode() {
        return regionCode;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here is the wire format: latitude, longitude, then the five strings. The
        // Parcel constructor must read in exactly this order, so a new field goes in the same
        // position in both places.
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // writeString accepts null, so strings missing from the JSON come back as null after the
        // round trip.
        dest.writeString(this.countryCode);
        dest.writeString(this.country);
        dest.writeString(this.city);
        dest.writeString(this.region);
        dest.writeString(this.regionCode);
    }

    Location(Parcel in) {
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.countryCode = in.readString();
        this.country = in.readString();
        this.city = in.readString();
        this.region = in.readString();
        this.regionCode = in.readString();
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setRegionCode(String regionCode) {
        this.regionCode = regionCode;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * The public no-arg constructor leaves every string null and both coordinates at 0.0.
     */
    public Location() {}

    /**
     * Android looks up this public static final field named CREATOR to unparcel Location objects.
     */
    public static final Parcelable.Creator<Location> CREATOR
            = new LocationCreator();

}
