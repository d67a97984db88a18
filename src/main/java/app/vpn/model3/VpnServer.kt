/*
 * Holds one server's name, pop, address, maintenance state and capacity. It converts from a
 * ServerJoin, to a core Server, and to and from a Parcel.
 */
package app.vpn.model3

import android.os.Parcel
import android.os.Parcelable
import app.server.value.ServerJoin
import app.core.server.model.Server

data class ServerInfo(val name: String,
                     val popName: String,
                     val ipAddress: String,
                     val isInMaintenance: Boolean,
                     val scheduledMaintenance: Long,
                     val capacity: Int) : Parcelable {
    /**
     * The name the TV server cards show and tell the servers apart by: the server's host name.
     */
    val cityName: String get() = name

    /**
     * capacity takes the join's capacityAverage rather than a value from the server record.
     */
    internal constructor(serverJoin: ServerJoin) : this(serverJoin.server.name,
            serverJoin.server.pop, serverJoin.server.ipAddress, serverJoin.server.isMaintenance,
            serverJoin.server.scheduledMaintenance, serverJoin.capacityAverage)

    /**
     * The maintenance flag travels as an int, and only 1 reads back as true, so any other value,
     * including 0, gives false.
     */
    internal constructor(source: Parcel) : this(source.readString(), source.readString(),
            source.readString(), 1 == source.readInt(), source.readLong(), source.readInt())

    /**
     * Marks the rebuilt Server as existing, and capacity is not passed to the builder, so it is
     * not carried over.
     */
    internal fun toServer(): Server = Server.builder().setExists(true).setIp(ipAddress)
            .setMaintenance(isInMaintenance).setName(name).setPop(popName)
            .setScheduledTime(scheduledMaintenance).build()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(name)
        writeString(popName)
        writeString(ipAddress)
        // Encoded as 1 for true and 0 for false to match the reader's 1 == check.
        val bool = if (isInMaintenance) 1 else 0
        writeInt(bool)
        writeLong(scheduledMaintenance)
        writeInt(capacity)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Parcelable unmarshalling reads, backed
         * by ServerCreator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ServerInfo> = ServerCreator()
    }
}
