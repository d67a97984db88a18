package app.settings

import com.cyvano.http.api.ModelMarker

/**
 * Where the provider's API is and how the app names itself to it. apiHost holds one %s, filled
 * with an endpoint path.
 */
interface ApiConfiguration : ModelMarker {
    val apiKey: String
    val client: String
    val apiHost: String
    val apiLoginEndpoint: String
    val apiTokenRefreshEndpoint: String
    val apiProtocolListEndpoint: String
    val apiServerListEndpoint: String
}
