package app.vpn.fetch

import app.settings.ApiConfiguration
import app.settings.factory.ServerErrorFunction
import app.vpn.model.Server
import com.cyvano.http.api.c_2
import com.cyvano.http.api.i_2
import com.cyvano.http.api.k_2
import com.cyvano.vpn.http.api.model.auth.ResponseError
import com.cyvano.vpn.http.api.model.json.JsonServerList
import j.h_2
import okhttp3.Request

class ServerListFetcher(
    private val getConfiguration: i_2<ApiConfiguration>,
    private val authRequest: c_2<ResponseError>,
    private val serverErrorFunction: ServerErrorFunction
) {

    companion object

    /**
     * The URL comes from SimpleTypeRequestBuilder, so it is keyed by id and carries
     * simple_type=true.
     */
    fun buildRequest(): h_2<Request> {
        return getConfiguration
            .a()
            .e(SimpleTypeRequestBuilder)
    }

    fun fetchServers(): h_2<Server> {
        // The error function given here is ServerErrorFunction, so codes 1001 and 1105 map to
        // their own exception types. The body is parsed as JsonServerList.
        return authRequest.a(buildRequest(), serverErrorFunction)
            .c(k_2(JsonServerList::class.java))
            .c(ServerListMapper)
    }
}
