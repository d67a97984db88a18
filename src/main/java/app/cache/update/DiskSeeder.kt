/*
 * Seeds an empty server table from resources loaded with the stored context. When called with a
 * SqlDatabaseImpl that holds no servers, it loads protocols and servers, keeps only their JSON
 * types and collects each into a list. zip then passes both lists to UpdateAllDatabase, which
 * writes them and returns true. Completion and errors go to DiskSeedCompleteLogger and
 * SeedFunctionErrorLogger.
 */
package app.cache.update

import android.content.Context
import app.database.SqlDatabaseImpl
import app.db.query.ServerStore
import app.vpn.fetch.ResourceLoader
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import rx.functions.Func1

internal class DiskSeeder(private val context: Context, private val updateAllFunc : UpdateAllDatabase, private val fetchDisk : ResourceLoader) : Func1<Any,Observable<Boolean>> {

    private fun fetchDiskServers(): Observable<MutableList<JsonServer>> {
        return fetchDisk.loadServers(context)
                .ofType<JsonServer>(JsonServer::class.java)
                .toList()
    }

    override fun call(it: Any) : Observable<Boolean> {
        return if (it is SqlDatabaseImpl
                && ServerStore().countServers(it) == 0) {
            Observable.zip(fetchDiskProtocols(), fetchDiskServers(), updateAllFunc)
                    .doOnCompleted(DiskSeedCompleteLogger)
                    .doOnError(SeedFunctionErrorLogger)
        } else {
            // Otherwise it emits false without loading anything.
            Observable.just(false)
        }
    }

    private fun fetchDiskProtocols(): Observable<MutableList<JsonProtocol>> {
        return fetchDisk.loadProtocols(context)
                .ofType<JsonProtocol>(JsonProtocol::class.java)
                .toList()
    }

}
