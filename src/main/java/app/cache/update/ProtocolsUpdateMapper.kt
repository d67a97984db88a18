/*
 * Used in flatMap by UpdateProtocolsFromApi: each fetched protocol list is routed back through
 * that class's companion to its private database update, which blocks until written and then emits
 * true.
 */
package app.cache.update

import com.cyvano.vpn.http.api.model.json.JsonProtocol
import rx.Observable
import rx.functions.Func1

internal class ProtocolsUpdateMapper(private val updateProtocols : UpdateProtocolsFromApi) : Func1<List<JsonProtocol>,Observable<Boolean>> {
    override fun call(protocols: List<JsonProtocol>): Observable<Boolean> {
        return updateWithProtocols(protocols)
    }

    private fun updateWithProtocols(protocols: List<JsonProtocol>): Observable<Boolean> {
        return UpdateProtocolsFromApi.applyProtocols(updateProtocols, protocols)
    }

}
