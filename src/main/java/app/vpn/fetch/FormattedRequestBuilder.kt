package app.vpn.fetch

import app.settings.ApiConfiguration
import j.b.o
import okhttp3.Request

object FormattedRequestBuilder : o<ApiConfiguration, Request> {

    override fun a(config: ApiConfiguration): Request {
        // urlFormat must take exactly one argument, and it receives deviceId.
        val formattedUrl = String.format(config.urlFormat, config.deviceId)
        return Request.Builder().url(formattedUrl).build()
    }

}
