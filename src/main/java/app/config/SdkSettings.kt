package app.config

import android.content.Context
import com.solrenex.ipvanisi.R

/**
 * Starts an SDK configuration whose API host and IP-geo address come from this install's settings
 * (the system properties sdk.api.host and sdk.ipgeo.url, else the string resources).
 */
internal fun sdkConfigBuilder(context: Context, accountName: String, apiKey: String, authSuffix: String): SdkConfig.Builder =
    SdkConfig.Builder(accountName, apiKey, authSuffix)
        .setApiHost(System.getProperty("sdk.api.host") ?: context.getString(R.string.sdk_api_host))
        .setIpGeoUrl(System.getProperty("sdk.ipgeo.url") ?: context.getString(R.string.sdk_ipgeo_url))
