/*
 * Refreshes only the protocols. call ignores its argument, fetches protocols into one list and
 * flatMaps that list through ProtocolsUpdateMapper. The mapper reaches the private
 * updateDatabaseWithProtocols through the companion's applyProtocols, because it has no direct
 * access to that method.
 */
package app.cache.update

import app.cache.mapper.LazyUpdaters
import app.vpn.fetch.ProtocolListFetcher
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import rx.Observable
import rx.functions.Func1

internal class UpdateProtocolsFromApi(private val fetchProtocols : ProtocolListFetcher,
                                      private val updateDatabase : LazyUpdaters) : Func1<Any,Observable<Boolean>> {

    override fun call(t: Any) : Observable<Boolean> {
        return fetchJsonProtocols()
                .flatMap(ProtocolsUpdateMapper(this))
                .doOnCompleted(ProtocolsUpdateCompleteLogger)
                .doOnError(ProtocolsUpdateErrorLogger)
    }

    private fun fetchJsonProtocols(): Observable<MutableList<JsonProtocol>> {
        return fetchProtocols.fetchProtocols()
                .ofType<JsonProtocol>(JsonProtocol::class.java)
                .toList()
    }

    private fun updateDatabaseWithProtocols(protocols: List<JsonProtocol>) : Observable<Boolean> {
        // Blocks until the protocol update emits its first item, so the write has happened before
        // true is emitted; an error thrown here surfaces through the flatMap.
        updateDatabase.updateProtocols(protocols).toBlocking().first()
        return Observable.just(true)
    }

    companion object {
        fun applyProtocols(updateProtocols: UpdateProtocolsFromApi, protocols: List<JsonProtocol>) : Observable<Boolean> {
            return updateProtocols.updateDatabaseWithProtocols(protocols)
        }

    }

}
