/*
 * Describes a connection protocol through abstract getters for its id, name, cipher, port,
 * protocol string, scramble settings and IKEv2 host and remote id. Builder gathers these values
 * and build returns the nested final Value, which stores them, compares all nine fields and
 * parcels them. A Value is written and read through its own CREATOR, field by field in a fixed
 * order; other Protocol subclasses bring their own storage and parceling.
 */
package app.core.server.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A connection protocol with its port and options: one row of protocol_table.
 * JsonProtocol extends it, so parsed protocols are stored as they come.
 */
public abstract class Protocol implements Parcelable {

    public abstract int getId();

    public abstract String getName();

    public abstract String getCipher();

    public abstract int getPort();

    public abstract String getProtocol();

    public abstract boolean isScrambleEnabled();

    public abstract String getScrambleWord();

    public abstract String getIkev2Hostname();

    public abstract String getIkev2RemoteId();

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        private int id;
        private String name;
        private String cipher;
        private int port;
        private String protocol;
        private boolean scrambleEnabled;
        private String scrambleWord;
        /**
         * Exposed as getIkev2Hostname and getIkev2RemoteId on the built Protocol.
         */
        private String hostname;
        private String remoteId;

        public Builder setId(int id) { this.id = id; return this; }

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setCipher(String cipher) { this.cipher = cipher; return this; }

        public Builder setPort(int port) { this.port = port; return this; }

        public Builder setProtocol(String protocol) { this.protocol = protocol; return this; }

        public Builder setScrambleEnabled(boolean scrambleEnabled) { this.scrambleEnabled = scrambleEnabled; return this; }

        public Builder setScrambleWord(String scrambleWord) { this.scrambleWord = scrambleWord; return this; }

        public Builder setHostname(String hostname) { this.hostname = hostname; return this; }

        public Builder setRemoteId(String remoteId) { this.remoteId = remoteId; return this; }

        public Protocol build() {
            // Fields never set keep their defaults: null strings, 0 for id and port, false for
            // scrambleEnabled.
            return new Value(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
        }
    }

    /**
     * The only implementation Builder creates; being final, no other Protocol subclass is a Value.
     */
    static final class Value extends Protocol {
        private final int id;
        private final String name;
        private final String cipher;
        private final int port;
        private final String protocol;
        private final boolean scrambleEnabled;
        private final String scrambleWord;
        private final String hostname;
        private final String remoteId;

        Value(int id, String name, String cipher, int port, String protocol, boolean scrambleEnabled,
              String scrambleWord, String hostname, String remoteId) {
            this.id = id;
            this.name = name;
            this.cipher = cipher;
            this.port = port;
            this.protocol = protocol;
            this.scrambleEnabled = scrambleEnabled;
            this.scrambleWord = scrambleWord;
            this.hostname = hostname;
            this.remoteId = remoteId;
        }

        @Override public int getId() { return id; }

        @Override public String getName() { return name; }

        @Override public String getCipher() { return cipher; }

        @Override public int getPort() { return port; }

        @Override public String getProtocol() { return protocol; }

        @Override public boolean isScrambleEnabled() { return scrambleEnabled; }

        @Override public String getScrambleWord() { return scrambleWord; }

        @Override public String getIkev2Hostname() { return hostname; }

        @Override public String getIkev2RemoteId() { return remoteId; }

        @Override
        public boolean equals(Object o) {
            // Only another Value can be equal; a different Protocol subclass with the same values
            // never is.
            if (!(o instanceof Value)) return false;
            Value that = (Value) o;
            return id == that.id && port == that.port && scrambleEnabled == that.scrambleEnabled
                    && java.util.Objects.equals(name, that.name) && java.util.Objects.equals(cipher, that.cipher)
                    && java.util.Objects.equals(protocol, that.protocol) && java.util.Objects.equals(scrambleWord, that.scrambleWord)
                    && java.util.Objects.equals(hostname, that.hostname) && java.util.Objects.equals(remoteId, that.remoteId);
        }

        @Override
        public int hashCode() {
            return java.util.Objects.hash(id, name, cipher, port, protocol, scrambleEnabled, scrambleWord, hostname, remoteId);
        }

        @Override public int describeContents() { return 0; }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(name);
            dest.writeString(cipher);
            dest.writeInt(port);
            dest.writeString(protocol);
            // The boolean goes into the parcel as 1 or 0, and createFromParcel turns it back with
            // == 1.
            dest.writeInt(scrambleEnabled ? 1 : 0);
            dest.writeString(scrambleWord);
            dest.writeString(hostname);
            dest.writeString(remoteId);
        }

        /**
         * Defined on Value rather than Protocol, so parceled protocols are read back as Value.
         */
        public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel in) {
                // Reads must follow writeToParcel's order exactly: id, name, cipher, port,
                // protocol, scramble flag, scrambleWord, hostname, remoteId.
                return new Value(in.readInt(), in.readString(), in.readString(), in.readInt(), in.readString(),
                        in.readInt() == 1, in.readString(), in.readString(), in.readString());
            }

            @Override
            public Value[] newArray(int size) { return new Value[size]; }
        };
    }
}
