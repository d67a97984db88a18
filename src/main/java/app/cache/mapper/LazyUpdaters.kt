/*
 * Gives each cache update step one entry point and puts off building its worker until needed.
 * Every method calls get() on a dagger.Lazy, so the delegate is created on first use and reused
 * after that, and its Observable is returned unchanged.
 */
package app.cache.mapper

import app.core.server.model.Pop
import app.core.server.model.Protocol
import app.core.server.model.Server
import app.server.value.Capacity
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable

class LazyUpdaters(private val updateServersLazy: dagger.Lazy<ServerJsonMapper>,
                   private val updatePopsLazy: dagger.Lazy<PopUpdate>,
                   private val updateProtocolsLazy: dagger.Lazy<ProtocolJsonMapper>,
                   private val updateCapacityLazy: dagger.Lazy<CapacityUpdate>) {

    /**
     * Builds one Capacity per protocol of each server before saving, so a server listing two
     * protocols yields two entries.
     */
    fun updateCapacity(jsonServers: List<JsonServer>): Observable<List<Capacity>> {
        return updateCapacityLazy.get().storeCapacities(jsonServers)
    }

    fun updatePops(serverList: List<JsonServer>): Observable<List<Pop>> {
        return updatePopsLazy.get().storePopList(serverList)
    }

    fun updateProtocols(jsonProtocols: List<JsonProtocol>): Observable<List<Protocol>> {
        return updateProtocolsLazy.get().map(jsonProtocols)
    }

    fun updateServers(serverList: List<JsonServer>): Observable<List<Server>> {
        return updateServersLazy.get().map(serverList)
    }

}
