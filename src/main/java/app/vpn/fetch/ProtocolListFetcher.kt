package app.vpn.fetch

import app.settings.ApiConfiguration
import app.settings.factory.AuthErrorFunction
import app.vpn.model.Protocol
import com.cyvano.http.api.c_2
import com.cyvano.http.api.i_2
import com.cyvano.http.api.k_2
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonProtocolList
import j.h_2
import okhttp3.Request

class ProtocolListFetcher(
    private val getConfiguration: i_2<ApiConfiguration>,
    private val authRequest: c_2<ResponseError>,
    private val protocolErrorFunction: AuthErrorFunction
) {

    /**
     * The URL comes from FormattedRequestBuilder, so it is keyed by deviceId.
     */
    fun buildRequest(): h_2<Request> {
        return getConfiguration.a()
            .e(FormattedRequestBuilder)
    }

    fun fetchProtocols(): h_2<Protocol> {
        // The error function given here is AuthErrorFunction, which turns every error into
        // UnauthorizedErrorException. The body is parsed as JsonProtocolList.
        return authRequest.a(buildRequest(), protocolErrorFunction)
            .c(k_2(JsonProtocolList::class.java))
            .c(ProtocolListMapper)
    }
}
