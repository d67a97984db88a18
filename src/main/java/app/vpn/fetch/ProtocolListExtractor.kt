/*
 * Flattens a parsed protocol list into an observable emitting each JsonProtocol in list order; an
 * empty list completes at once.
 */
package app.vpn.fetch

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import rx.functions.Func1
import rx.Observable

object ProtocolListExtractor : Func1<JsonProtocolList, Observable<JsonProtocol>> {

    override fun call(list: JsonProtocolList): Observable<JsonProtocol> {
        return Observable.from(list.protocols)
    }
}
