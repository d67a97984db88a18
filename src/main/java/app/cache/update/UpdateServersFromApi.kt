/*
 * Refreshes servers, pops and capacity from the fetched server list and leaves protocols
 * untouched. call ignores its argument, which may be null, collects the fetched JSON servers into
 * one list and maps that list through ServersUpdateMapper. The mapper reaches the private
 * updateDatabaseWithServers through applyServers. Because map runs that blocking update inline, it
 * executes on whichever thread emits the list.
 */
package app.cache.update

import app.cache.mapper.LazyUpdaters
import app.vpn.fetch.ServerListFetcher
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import rx.functions.Func1

internal class UpdateServersFromApi(private val fetchServers : ServerListFetcher,
                                    private val updateDatabase : LazyUpdaters) : Func1<Any,Observable<Boolean>> {

    override fun call(t: Any?) : Observable<Boolean> {
        return fetchJsonServers()
                .map(ServersUpdateMapper(this))
                .doOnCompleted(ServersUpdateCompleteLogger)
                .doOnError(ServersUpdateErrorLogger)
    }

    private fun fetchJsonServers(): Observable<MutableList<JsonServer>> {
        return fetchServers.fetchServers()
                .ofType<JsonServer>(JsonServer::class.java)
                .toList()
    }

    private fun updateDatabaseWithServers(servers: List<JsonServer>) : Boolean {
        // last() returns once all three merged updates have completed. An error in any of them
        // throws here.
        Observable.merge(updateDatabase.updateServers(servers),
                updateDatabase.updatePops(servers),
                updateDatabase.updateCapacity(servers))
                .toBlocking().last()
        // This line is reached only if no update threw, so true means all three updates completed.
        return true
    }

    companion object {
        fun applyServers(updateServers: UpdateServersFromApi, servers: List<JsonServer>) : Boolean {
            return updateServers.updateDatabaseWithServers(servers)
        }

    }

}
