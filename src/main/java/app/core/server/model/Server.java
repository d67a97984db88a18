/*
 * Holds an immutable server record. The abstract getters define its name, pop, address,
 * maintenance flag and time, exists flag and city. The nested Builder collects those values and
 * passes them to the package-private Value, the one implementation shown here. Value compares and
 * hashes on all seven fields. It writes them to a Parcel in a fixed order that its CREATOR reads
 * back, so a server can be passed around as a Parcelable.
 */
package app.core.server.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A VPN server with its status: a row of server_table joined with server_status_table.
 * JsonServer extends it, so parsed servers are stored as they come.
 */
public abstract class Server implements Parcelable {

    public abstract String getName();

    public abstract String getPop();

    public abstract String getIpAddress();

    public abstract boolean isMaintenance();

    public abstract long getScheduledMaintenance();

    public abstract boolean isExists();

    /**
     * The city of the server's pop; null where the server was read without its pop.
     */
    public abstract String getCity();

    /**
     * Each call returns a new, empty Builder, so any field never set stays null, false or 0 in the
     * built server.
     */
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Each setter changes this builder and returns it, so calls chain. build can be called again
     * to make further independent Value instances from whatever the fields hold at that moment.
     */
    public static final class Builder {
        private String name;
        private String pop;
        private String ip;
        private boolean maintenance;
        private long scheduledTime;
        private boolean exists;
        private String city;

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setPop(String pop) { this.pop = pop; return this; }

        public Builder setIp(String ip) { this.ip = ip; return this; }

        public Builder setMaintenance(boolean maintenance) { this.maintenance = maintenance; return this; }

        public Builder setScheduledTime(long scheduledTime) { this.scheduledTime = scheduledTime; return this; }

        public Builder setExists(boolean exists) { this.exists = exists; return this; }

        public Builder setCity(String city) { this.city = city; return this; }

        /**
         * Passes the fields in the constructor's order: the value given to setIp comes back from
         * getIpAddress, and setScheduledTime's value comes back from getScheduledMaintenance.
         */
        public Server build() { return new Value(name, pop, ip, maintenance, scheduledTime, exists, city); }
    }

    /**
     * The concrete server made by Builder and by the parcel creator. Every field is final, so a
     * built server never changes after construction.
     */
    static final class Value extends Server {
        private final String name;
        private final String pop;
        private final String ip;
        private final boolean maintenance;
        private final long scheduledTime;
        private final boolean exists;
        private final String city;

        Value(String name, String pop, String ip, boolean maintenance, long scheduledTime, boolean exists, String city) {
            this.name = name;
            this.pop = pop;
            this.ip = ip;
            this.maintenance = maintenance;
            this.scheduledTime = scheduledTime;
            this.exists = exists;
            this.city = city;
        }

        @Override public String getName() { return name; }

        @Override public String getPop() { return pop; }

        @Override public String getIpAddress() { return ip; }

        @Override public boolean isMaintenance() { return maintenance; }

        @Override public long getScheduledMaintenance() { return scheduledTime; }

        @Override public boolean isExists() { return exists; }

        @Override public String getCity() { return city; }

        @Override
        public boolean equals(Object o) {
            // Only another Value can be equal, and instanceof also makes a null argument return
            // false. The strings are compared with Objects.equals, so two servers whose city is
            // null still match on that field.
            if (!(o instanceof Value)) return false;
            Value that = (Value) o;
            return java.util.Objects.equals(name, that.name) && java.util.Objects.equals(pop, that.pop)
                    && java.util.Objects.equals(ip, that.ip) && maintenance == that.maintenance
                    && scheduledTime == that.scheduledTime && exists == that.exists
                    && java.util.Objects.equals(city, that.city);
        }

        /**
         * Hashes exactly the seven fields that equals compares, so two equal servers always share
         * a hash code.
         */
        @Override
        public int hashCode() { return java.util.Objects.hash(name, pop, ip, maintenance, scheduledTime, exists, city); }

        @Override public int describeContents() { return 0; }

        /**
         * Booleans go out as the ints 1 or 0. This order (name, pop, ip, maintenance, time,
         * exists, city) is the order createFromParcel reads, so changing one side without the
         * other shifts every later field.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(name);
            dest.writeString(pop);
            dest.writeString(ip);
            dest.writeInt(maintenance ? 1 : 0);
            dest.writeLong(scheduledTime);
            dest.writeInt(exists ? 1 : 0);
            dest.writeString(city);
        }

        /**
         * Typed to Value, since the abstract Server declares no creator of its own.
         */
        public static final Parcelable.Creator<Value> CREATOR = new Parcelable.Creator<Value>() {
            @Override
            public Value createFromParcel(Parcel in) {
                // Java evaluates arguments left to right, so these reads follow the write order. A
                // stored 1 becomes true, and any other int becomes false.
                return new Value(in.readString(), in.readString(), in.readString(), in.readInt() == 1, in.readLong(), in.readInt() == 1, in.readString());
            }

            @Override
            public Value[] newArray(int size) { return new Value[size]; }
        };
    }
}
