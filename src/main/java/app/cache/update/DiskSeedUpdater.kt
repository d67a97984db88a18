/*
 * Seeds an empty server table from the protocol and server fetchers. When called with a
 * SqlDatabaseImpl that holds no servers, each fetch is narrowed to its JSON type and collected
 * into one list. zip waits for both lists and passes them to UpdateAllDatabase, which writes them
 * and returns true. Completion and errors go to DiskSeedLogger and DiskSeedErrorLogger.
 */
package app.cache.update

import app.database.SqlDatabaseImpl
import app.db.query.ServerStore
import app.vpn.fetch.ProtocolListFetcher
import app.vpn.fetch.ServerListFetcher
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import rx.functions.Func1

internal class DiskSeedUpdater(private val fetchProtocols : ProtocolListFetcher,
                               private val fetchServers : ServerListFetcher,
                               private val updateAllFunction : UpdateAllDatabase) : Func1<Any,Observable<Boolean>> {
    override fun call(it: Any) : Observable<Boolean> {
        return if (it is SqlDatabaseImpl
                && ServerStore().countServers(it) == 0) {
            Observable.zip(fetchJsonProtocols(), fetchJsonServers(), updateAllFunction)
                    .doOnCompleted(DiskSeedLogger)
                    .doOnError(DiskSeedErrorLogger)
        } else {
            // Any other argument, or a table that already has servers, emits false and fetches
            // nothing.
            Observable.just(false)
        }
    }

    private fun fetchJsonServers(): Observable<MutableList<JsonServer>> {
        return fetchServers.fetchServers()
                .ofType<JsonServer>(JsonServer::class.java)
                .toList()
    }

    private fun fetchJsonProtocols(): Observable<MutableList<JsonProtocol>> {
        return fetchProtocols.fetchProtocols()
                .ofType<JsonProtocol>(JsonProtocol::class.java)
                .toList()
    }

}
