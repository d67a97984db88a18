/*
 * Holds a server or pop name and its measured ping as an immutable value, created through Builder
 * and compared by both fields. It is parceled as the name string then the ping int, and CREATOR
 * reads them back in that same order.
 */
package app.core.server.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * A measured round trip in milliseconds for a pop or server name: one row of ping_table.
 */
public final class Ping implements Parcelable {

    private final String name;
    private final int ping;

    private Ping(String name, int ping) {
        this.name = name;
        this.ping = ping;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getName() { return name; }

    public int getPing() { return ping; }

    @Override
    public boolean equals(Object o) {
        // Equal only to another Ping with the same name, where null names count as equal, and the
        // same ping.
        return o instanceof Ping && java.util.Objects.equals(name, ((Ping) o).name) && ping == ((Ping) o).ping;
    }

    @Override
    public int hashCode() { return java.util.Objects.hash(name, ping); }

    @Override
    public int describeContents() { return 0; }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(ping);
    }

    public static final Parcelable.Creator<Ping> CREATOR = new Parcelable.Creator<Ping>() {
        @Override
        public Ping createFromParcel(Parcel in) { return new Ping(in.readString(), in.readInt()); }

        @Override
        public Ping[] newArray(int size) { return new Ping[size]; }
    };

    public static final class Builder {
        private String name;
        private int ping;

        public Builder setName(String name) { this.name = name; return this; }

        public Builder setPing(int ping) { this.ping = ping; return this; }

        /**
         * Unset fields stay at their defaults, a null name and a ping of 0.
         */
        public Ping build() { return new Ping(name, ping); }
    }
}
