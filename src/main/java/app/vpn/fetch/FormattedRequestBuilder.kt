package app.vpn.fetch

import app.settings.ApiConfiguration
import rx.functions.Func1
import okhttp3.Request

object FormattedRequestBuilder : Func1<ApiConfiguration, Request> {

    override fun call(config: ApiConfiguration): Request {
        // urlFormat must take exactly one argument, and it receives deviceId.
        val formattedUrl = String.format(config.urlFormat, config.deviceId)
        return Request.Builder().url(formattedUrl).build()
    }

}
