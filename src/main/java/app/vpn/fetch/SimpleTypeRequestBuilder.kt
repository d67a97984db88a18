package app.vpn.fetch

import app.settings.ApiConfiguration
import rx.functions.Func1
import okhttp3.Request

object SimpleTypeRequestBuilder : Func1<ApiConfiguration, Request> {

    override fun call(config: ApiConfiguration): Request {
        // Fills in the server list endpoint, then appends the query string, so apiHost must not
        // carry its own.
        val formattedUrl = String.format(config.apiHost, config.apiServerListEndpoint) +
            "?simple_type=true"
        return Request.Builder()
            .url(formattedUrl)
            .build()
    }
}
