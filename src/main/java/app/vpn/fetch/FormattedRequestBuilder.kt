package app.vpn.fetch

import app.settings.ApiConfiguration
import rx.functions.Func1
import okhttp3.Request

object FormattedRequestBuilder : Func1<ApiConfiguration, Request> {

    override fun call(config: ApiConfiguration): Request {
        // apiHost must take exactly one argument, and it receives the protocol list endpoint.
        val formattedUrl = String.format(config.apiHost, config.apiProtocolListEndpoint)
        return Request.Builder().url(formattedUrl).build()
    }

}
