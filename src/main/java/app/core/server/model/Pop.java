/*
 * Holds one point of presence as an immutable value: a name, city, country, country code and
 * coordinates. Builder collects the fields and build creates the Pop, and equals and hashCode
 * compare all six fields. writeToParcel writes the four strings, then latitude and longitude, and
 * CREATOR must read them back in exactly that order, because parcel values are read by position.
 */
package app.core.server.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A point of presence: one row of pop_table.
 */
public final class Pop implements Parcelable {

    private final String name;
    private final String city;
    private final String country;
    private final String countryCode;
    private final double latitude;
    private final double longitude;

    private Pop(String name, String city, String country, String countryCode, double latitude, double longitude) {
        this.name = name;
        this.city = city;
        this.country = country;
        this.countryCode = countryCode;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() { return name; }

    public String getCity() { return city; }

    public String getCountry() { return country; }

    public String getCountryCode() { return countryCode; }

    public double getLatitude() { return latitude; }

    public double getLongitude() { return longitude; }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Pop)) return false;
        Pop that = (Pop) o;
        // Strings are compared with Objects.equals, so two nulls match; the coordinates are
        // compared exactly with ==.
        return java.util.Objects.equals(name, that.name) && java.util.Objects.equals(city, that.city)
                && java.util.Objects.equals(country, that.country) && java.util.Objects.equals(countryCode, that.countryCode)
                && latitude == that.latitude && longitude == that.longitude;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(name, city, country, countryCode, latitude, longitude);
    }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order here must match the reads in createFromParcel: name, city, country,
        // countryCode, latitude, longitude.
        dest.writeString(name);
        dest.writeString(city);
        dest.writeString(country);
        dest.writeString(countryCode);
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
    }

    public static final Parcelable.Creator<Pop> CREATOR = new Parcelable.Creator<Pop>() {
        @Override
        public Pop createFromParcel(Parcel in) {
            return new Pop(in.readString(), in.readString(), in.readString(), in.readString(), in.readDouble(), in.readDouble());
        }

        @Override
        public Pop[] newArray(int size) { return new Pop[size]; }
    };

    public static final class Builder {
        private String name;
        private String city;
        private String country;
        private String countryCode;
        /**
         * lat and lng become the Pop's latitude and longitude in build.
         */
        private double lat;
        private double lng;

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setCity(String city) { this.city = city; return this; }

        public Builder setCountry(String country) { this.country = country; return this; }

        public Builder setCountryCode(String countryCode) { this.countryCode = countryCode; return this; }

        public Builder setLat(double lat) { this.lat = lat; return this; }

        public Builder setLng(double lng) { this.lng = lng; return this; }

        /**
         * Any field never set stays null for the strings and 0.0 for the coordinates.
         */
        public Pop build() { return new Pop(name, city, country, countryCode, lat, lng); }
    }
}
