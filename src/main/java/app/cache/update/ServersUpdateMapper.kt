/*
 * Used in map by UpdateServersFromApi: it hands each server list to that class's companion, which
 * runs the blocking database update and returns true.
 */
package app.cache.update

import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.functions.Func1

internal class ServersUpdateMapper(private val updateServers : UpdateServersFromApi) : Func1<List<JsonServer>,Boolean> {
    override fun call(servers: List<JsonServer>): Boolean {
        return updateWithServers(servers)
    }

    private fun updateWithServers(servers: List<JsonServer>): Boolean {
        return UpdateServersFromApi.applyServers(updateServers, servers)
    }

}
