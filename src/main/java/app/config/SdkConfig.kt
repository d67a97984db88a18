/*
 * Holds the SDK's account credentials, client string, API host, endpoint paths, IP-geo URL, log
 * tag and locale, exposing most of them as ApiConfiguration and IpGeoConfiguration overrides.
 * Instances come from Builder: the three credential values are required, every other field starts
 * from a default, and chained setters replace defaults before build().
 */
package app.config

import app.settings.ApiConfiguration
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import java.util.Locale

/**
 * As a data class, equality and copy() cover every field; locale is the only var, so it can change
 * after build while the rest stay fixed.
 */
internal data class SdkConfig(
    val accountName: String,
    override val apiKey: String,
    val authSuffix: String,
    override val client: String,
    override val apiHost: String,
    override val ipGeoUrl: String,
    override val apiLoginEndpoint: String,
    override val apiTokenRefreshEndpoint: String,
    override val apiProtocolListEndpoint: String,
    override val apiServerListEndpoint: String,
    val apiLimitsEndpoint: String,
    val logTag: String,
    var locale: Locale
) : ApiConfiguration, IpGeoConfiguration {

    /**
     * The internal constructor means only this module can start a builder; accountName, apiKey and
     * authSuffix are fixed here and have no setters.
     */
    class Builder internal constructor(
        private val accountName: String,
        private val apiKey: String,
        private val authSuffix: String
    ) {
        private var client: String = "Android-1.5.3.b1"
        private var apiHost = "https://api.vpnservice.example/v3%s"
        private var ipGeoUrl = "https://ipgeo.vpnservice.example/v2?apikey=YOUR_IPGEO_API_KEY"
        private var apiLoginEndpoint = "/login"
        private var apiTokenRefreshEndpoint = "/refresh"
        private var apiProtocolListEndpoint = "/protocols"
        private var apiServerListEndpoint = "/servers"
        /**
         * apiLimitsEndpoint has no setter, so build() always passes this default.
         */
        private var apiLimitsEndpoint = "/limits"
        private var logTag: String = ""
        /**
         * locale has no setter either, so every built config starts with Locale.US.
         */
        private var locale: Locale = Locale.US

        fun setApiHost(apiHost: String): Builder = apply {
            this.apiHost = apiHost
        }

        fun setApiLoginEndpoint(apiLoginEndpoint: String): Builder = apply {
            this.apiLoginEndpoint = apiLoginEndpoint
        }

        fun setApiProtocolListEndpoint(apiProtocolListEndpoint: String): Builder = apply {
            this.apiProtocolListEndpoint = apiProtocolListEndpoint
        }

        fun setApiServerListEndpoint(apiServerListEndpoint: String): Builder = apply {
            this.apiServerListEndpoint = apiServerListEndpoint
        }

        fun setApiTokenRefreshEndpoint(apiTokenRefreshEndpoint: String): Builder = apply {
            this.apiTokenRefreshEndpoint = apiTokenRefreshEndpoint
        }

        fun setClient(client: String): Builder = apply {
            this.client = client
        }

        fun setIpGeoUrl(ipGeoUrl: String): Builder = apply {
            this.ipGeoUrl = ipGeoUrl
        }

        fun setLogTag(logTag: String): Builder = apply {
            this.logTag = logTag
        }

        /**
         * The arguments are positional and must follow SdkConfig's parameter order; most are
         * Strings, so two swapped values would still compile.
         */
        fun build(): SdkConfig = SdkConfig(
            accountName, apiKey, authSuffix, client, apiHost, ipGeoUrl, apiLoginEndpoint,
            apiTokenRefreshEndpoint, apiProtocolListEndpoint, apiServerListEndpoint,
            apiLimitsEndpoint, logTag, locale
        )
    }
}
