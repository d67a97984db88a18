package app.cache.mapper

import app.cache.store.ProtocolListSaver
import app.server.value.Capacity
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import java.util.LinkedList

/**
 * Stores the capacities of the [JsonServer] objects received through the API into the database
 *
 * @param storeCapacity takes a list of [Capacity] objects and stores it within the database
 */
class CapacityUpdate(private val storeCapacity: ProtocolListSaver) {

    /**
     * Builds one entry per server and protocol pair, so 3 servers with 2 protocols each give 6
     * entries. An empty server list still reaches the store, as an empty list.
     */
    fun storeCapacities(jsonServers: List<JsonServer>): Observable<List<Capacity>> {
        val capacityList: LinkedList<Capacity> = LinkedList()

        jsonServers.forEach { jsonServer ->
            // server name
            val serverName: String = jsonServer.name

            // one capacity entry per protocol of the server
            jsonServer.protocols.forEach { protocol ->
                val capacity: Capacity = Capacity.builder().apply {
                    // The server name is repeated on every entry built for that server.
                    this.setServer(serverName)
                    this.setProtocol(protocol.id)
                    this.setCapacity(protocol.capacity)
                }.build()

                capacityList.add(capacity)
            }
        }

        return storeCapacity.save(capacityList)
    }

}
