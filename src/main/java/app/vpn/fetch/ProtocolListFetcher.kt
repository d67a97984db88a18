package app.vpn.fetch

import app.settings.ApiConfiguration
import app.settings.factory.AuthErrorFunction
import app.core.server.model.Protocol
import com.cyvano.http.api.ApiCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.JsonStreamParser
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import rx.Observable
import okhttp3.Request

class ProtocolListFetcher(
    private val getConfiguration: CachedObservable<ApiConfiguration>,
    private val authRequest: ApiCallTransformer<ResponseError>,
    private val protocolErrorFunction: AuthErrorFunction
) {

    /**
     * The URL comes from FormattedRequestBuilder, so it names the protocol list endpoint.
     */
    fun buildRequest(): Observable<Request> {
        return getConfiguration.getObservable()
            .map(FormattedRequestBuilder)
    }

    fun fetchProtocols(): Observable<Protocol> {
        // The error function given here is AuthErrorFunction, which turns every error into
        // UnauthorizedErrorException. The body is parsed as JsonProtocolList.
        return authRequest.transform(buildRequest(), protocolErrorFunction)
            .flatMap(JsonStreamParser(JsonProtocolList::class.java))
            .flatMap(ProtocolListMapper)
    }
}
