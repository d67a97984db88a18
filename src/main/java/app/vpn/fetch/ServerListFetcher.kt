/*
 * Fetches the server list through the authenticated API. The cached configuration becomes a
 * request via SimpleTypeRequestBuilder, the call runs through the ApiCallTransformer with
 * ServerErrorFunction converting error replies into exceptions, and the JSON body is parsed and
 * split into individual servers.
 */
package app.vpn.fetch

import app.settings.ApiConfiguration
import app.settings.factory.ServerErrorFunction
import app.core.server.model.Server
import com.cyvano.http.api.ApiCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonServerList
import rx.Observable
import okhttp3.Request

class ServerListFetcher(
    private val getConfiguration: CachedObservable<ApiConfiguration>,
    private val authRequest: ApiCallTransformer<ResponseError>,
    private val serverErrorFunction: ServerErrorFunction
) {

    companion object

    /**
     * The URL comes from SimpleTypeRequestBuilder, so it names the server list endpoint and carries
     * simple_type=true.
     */
    fun buildRequest(): Observable<Request> {
        return getConfiguration
            .getObservable()
            .map(SimpleTypeRequestBuilder)
    }

    fun fetchServers(): Observable<Server> {
        // Error replies surface as ServerErrorException subtypes, so codes 1001 and 1105 reach
        // subscribers as ServerUnavailableException and InvalidRequestException.
        return authRequest.transform(buildRequest(), serverErrorFunction)
            .flatMap(JsonStreamParser(JsonServerList::class.java))
            .flatMap(ServerListMapper)
    }
}
