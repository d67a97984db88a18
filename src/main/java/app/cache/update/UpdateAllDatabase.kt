package app.cache.update

import app.cache.mapper.LazyUpdaters
import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonServer
import rx.Observable
import rx.functions.Func2

class UpdateAllDatabase(private val updateDatabase : LazyUpdaters) : Func2<List<JsonProtocol>,List<JsonServer>,Boolean> {
    override fun call(protocols: List<JsonProtocol>, servers: List<JsonServer>): Boolean {
        // The four updates run merged. last() blocks until all of them have completed, and an
        // error in any of them is thrown to the caller.
        Observable.merge(
                updateDatabase.updateProtocols(protocols),
                updateDatabase.updateServers(servers),
                updateDatabase.updatePops(servers),
                updateDatabase.updateCapacity(servers))
                .toBlocking().last()
        return true
    }

}
