/*
 * Internal Func1 that splits a parsed protocol list into one emission per JsonProtocol, and is
 * used by ProtocolListFetcher.
 */
package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import rx.functions.Func1
import rx.Observable

internal object ProtocolListMapper : Func1<JsonProtocolList, Observable<JsonProtocol>> {

    public override fun call(list: JsonProtocolList): Observable<JsonProtocol> {
        return Observable.from(list.protocols)
    }
}
