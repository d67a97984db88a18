/*
 * Refreshes the whole database from the fetchers regardless of its argument or the current
 * contents. Protocols and servers are each narrowed to their JSON type and collected into a list.
 * zip pairs the two lists, and UpdateAllDatabase writes them, blocking until done and returning
 * true. Completion and errors are logged by UpdateCompleteLogger and UpdateErrorLogger.
 */
package app.cache.update

import app.vpn.fetch.ProtocolListFetcher
import app.vpn.fetch.ServerListFetcher
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import rx.functions.Func1

internal class UpdateAllFromApi(private val fetchProtocols : ProtocolListFetcher, private val fetchServers : ServerListFetcher, private val updateAllFunction : UpdateAllDatabase) : Func1<Any,Observable<Boolean>> {

        override fun call(t: Any) : Observable<Boolean> {
            return Observable.zip(fetchJsonProtocols(), fetchJsonServers(), updateAllFunction)
                    .doOnCompleted(UpdateCompleteLogger)
                    .doOnError(UpdateErrorLogger)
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
