/*
 * Flattens a parsed server list into an observable emitting each JsonServer in order; an empty
 * list completes at once.
 */
package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import rx.functions.Func1
import rx.Observable

object ServerListExtractor : Func1<JsonServerList, Observable<JsonServer>> {

    override fun call(jsonServersList: JsonServerList): Observable<JsonServer> {
        return Observable.from(jsonServersList.servers)
    }
}
