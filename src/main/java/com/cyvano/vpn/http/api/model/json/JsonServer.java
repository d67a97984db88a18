/*
 * Holds one server as a Server subclass that LoganSquare fills from JSON and that moves between
 * Android components as a Parcelable. Under NONPRIVATE_FIELDS detection, package-visible fields
 * are the JSON keys, and @JsonField gives snake_case names where they differ. The Parcel
 * constructor mirrors writeToParcel field for field, and the nested protocols travel through
 * JsonProtocol's own parceling.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Server;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

import java.util.List;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonServer extends Server {
    /**
     * Null when the JSON had no usable protocols array. It can hold null entries that came from
     * elements that were not objects.
     */
    List<JsonProtocol> protocols;
    double latitude;
    double longitude;
    String name;
    String pop;
    @JsonField(name = "ip_address")
    String ipAddress;
    String city;
    String country;
    boolean maintenance;
    @JsonField(name = "scheduled_maintenance")
    long scheduledMaintenance;
    /**
     * Starts true, so parsed servers that leave out the key count as existing, and so do instances
     * from the no-argument constructor.
     */
    boolean exists = true;

    public JsonServer() {
    }

    public List<JsonProtocol> getProtocols() {
        return protocols;
    }

    @Override
    public String getIpAddress() {
        return ipAddress;
    }

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public String getPop() {
        return this.pop;
    }

    @Override
    public long getScheduledMaintenance() {
        return this.scheduledMaintenance;
    }

    @Override
    public boolean isExists() {
        return exists;
    }

    @Override
    public boolean isMaintenance() {
        return this.maintenance;
    }

    public String getCity() {
        return city;
    }

    public String getCountry() {
        return country;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.name);
        dest.writeString(this.pop);
        dest.writeString(this.ipAddress);
        dest.writeString(this.city);
        dest.writeString(this.country);
        // Booleans are stored as single bytes and read back with any nonzero value meaning true.
        dest.writeByte(this.maintenance ? (byte) 1 : (byte) 0);
        dest.writeLong(this.scheduledMaintenance);
        dest.writeByte(this.exists ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.latitude);
        dest.writeDouble(this.longitude);
        // writeTypedList records the count and then writes each element with its own
        // writeToParcel. A null list is recorded as null, and createTypedArrayList gives null back
        // for it.
        dest.writeTypedList(protocols);
    }

    /**
     * Reads in write order: five strings, the maintenance byte, the long, the exists byte, two
     * doubles, then the protocol list. Reordering either side corrupts every later value.
     */
    protected JsonServer(Parcel in) {
        this.name = in.readString();
        this.pop = in.readString();
        this.ipAddress = in.readString();
        this.city = in.readString();
        this.country = in.readString();
        this.maintenance = in.readByte() != 0;
        this.scheduledMaintenance = in.readLong();
        this.exists = in.readByte() != 0;
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        this.protocols = in.createTypedArrayList(JsonProtocol.CREATOR);
    }

    /**
     * Android looks up this static field by name to unparcel servers and server lists.
     */
    public static final Parcelable.Creator<JsonServer> CREATOR = new JsonServerCreator();
}
