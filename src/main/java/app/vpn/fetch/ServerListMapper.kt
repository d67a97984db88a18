/*
 * Internal Func1 that splits a parsed server list into one emission per JsonServer, and is used by
 * ServerListFetcher.
 */
package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonServer
import com.cyvano.vpn.http.api.model.json.JsonServerList
import rx.functions.Func1
import rx.Observable

internal object ServerListMapper : Func1<JsonServerList, Observable<JsonServer>> {

    public override fun call(list: JsonServerList): Observable<JsonServer> {
        return Observable.from(list.servers)
    }
}
