/*
 * Builds the user limits chain. A Retrofit data source is wrapped by PurchaseLimitsRepository as
 * the gateway, which ExternalPurchaseRepository wraps in turn as the purchase source. Gson and
 * SdkConfig supply the gateway's parser and its limits endpoint.
 */
package vpn.sdk.di

import app.settings.AccountStore
import app.config.SdkConfig
import billing.external.api.ExternalPurchaseGateway
import billing.external.impl.ExternalPurchaseRepository
import billing.external.impl.ExternalPurchaseSource
import app.core.vpn.sdk.limits.remote.api.UserLimitsDataSource
import billing.purchase.impl.PurchaseLimitsRepository
import com.google.gson.Gson
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Contains the networking layer for the user limits.
 */

internal class UserLimitsModule {

    fun provideExternalPurchaseSource(externalUserLimitsGateway: ExternalPurchaseGateway): ExternalPurchaseSource {
        return ExternalPurchaseRepository(externalUserLimitsGateway)
    }

    /**
     * The limits endpoint is read from config; the auth store and Gson are passed on unchanged.
     */
    fun provideUserLimitsGateway(userLimitsDataSource: UserLimitsDataSource, gson: Gson, authInfo: AccountStore, config: SdkConfig): ExternalPurchaseGateway {
        return PurchaseLimitsRepository(userLimitsDataSource, config.apiLimitsEndpoint, authInfo, gson)
    }

    /**
     * This client has its own logging interceptor and is separate from the SDK's main
     * OkHttpClient.
     */
    fun provideUserLimitsDataSource(config: SdkConfig): UserLimitsDataSource {
        val loggingInterceptor = HttpLoggingInterceptor()
        val client = OkHttpClient.Builder()
                .addInterceptor(loggingInterceptor)
                .build()
        // Setting the level after build still takes effect because the client holds this same
        // interceptor object; NONE logs nothing.
        loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
        // The base URL is apiHost formatted with a slash, so pattern H%s gives H/.
        val retrofit = Retrofit.Builder()
                .client(client)
                .baseUrl(String.format(config.apiHost, "/"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
        return retrofit.create(UserLimitsDataSource::class.java)
    }

    fun provideGson(): Gson {
        return Gson()
    }

}
