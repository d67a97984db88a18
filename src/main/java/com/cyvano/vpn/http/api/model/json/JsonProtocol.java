/*
 * Holds one protocol entry as a Protocol subclass, filled either by the LoganSquare JSON mapper or
 * from an Android Parcel. Under NONPRIVATE_FIELDS detection each package-visible field is mapped.
 * Unannotated fields use their own names, and @JsonField gives the snake_case keys. A Parcel
 * carries no field names, so the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them.
 */
package com.cyvano.vpn.http.api.model.json;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.server.model.Protocol;

import com.bluelinelabs.logansquare.annotation.JsonField;
import com.bluelinelabs.logansquare.annotation.JsonObject;

@JsonObject(fieldDetectionPolicy = JsonObject.FieldDetectionPolicy.NONPRIVATE_FIELDS)
public class JsonProtocol extends Protocol {
    int id;
    int capacity;
    String name;
    String cipher;
    int port;
    String protocol;

    @JsonField(name = "scramble_enabled")
    boolean scrambleEnabled;

    @JsonField(name = "scramble_word")
    String scrambleWord;

    @JsonField(name = "ikev2_hostname")
    String ikev2Hostname = "";

    @JsonField(name = "ikev2_remote_id")
    String ikev2RemoteId = "";

    /**
     * The JSON mapper uses this constructor and then assigns the fields directly.
     */
    public JsonProtocol() {
    }

    @Override
    public String getCipher() {
        return cipher;
    }

    @Override
    public String getIkev2Hostname() {
        return ikev2Hostname;
    }

    @Override
    public int getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public int getPort() {
        return port;
    }

    @Override
    public String getProtocol() {
        return protocol;
    }

    @Override
    public String getIkev2RemoteId() {
        return ikev2RemoteId;
    }

    @Override
    public String getScrambleWord() {
        return scrambleWord;
    }

    @Override
    public boolean isScrambleEnabled() {
        return scrambleEnabled;
    }

    public int getCapacity() {
        return capacity;
    }

    /**
     * Zero declares that no file descriptors are among the parceled values.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeInt(this.capacity);
        dest.writeString(this.name);
        dest.writeString(this.cipher);
        dest.writeInt(this.port);
        dest.writeString(this.protocol);
        // The flag is stored as one byte, 1 or 0, and the reader treats any nonzero byte as true.
        dest.writeByte(this.scrambleEnabled ? (byte) 1 : (byte) 0);
        dest.writeString(this.scrambleWord);
        dest.writeString(this.ikev2Hostname);
        dest.writeString(this.ikev2RemoteId);
    }

    /**
     * The read order is id, capacity, name, cipher, port, protocol, the scramble flag, scramble
     * word, hostname and remote id. Reordering either side shifts every later value.
     */
    protected JsonProtocol(Parcel in) {
        this.id = in.readInt();
        this.capacity = in.readInt();
        this.name = in.readString();
        this.cipher = in.readString();
        this.port = in.readInt();
        this.protocol = in.readString();
        this.scrambleEnabled = in.readByte() != 0;
        this.scrambleWord = in.readString();
        this.ikev2Hostname = in.readString();
        this.ikev2RemoteId = in.readString();
    }

    /**
     * Android finds this static field by name when unparceling, and JsonServer also passes it to
     * createTypedArrayList.
     */
    public static final Parcelable.Creator<JsonProtocol> CREATOR = new JsonProtocolCreator();
}
