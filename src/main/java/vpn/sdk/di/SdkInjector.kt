package vpn.sdk.di

import app.auth.AuthRequestMapper
import app.http.auth.AccountInfoUpdater
import app.http.auth.AuthRequestFactory
import app.http.auth.LoginApiCall
import app.http.auth.LoginRepository
import app.session.VpnSdkImpl
import app.settings.AuthenticatedRequestExecutor
import app.settings.factory.AuthErrorFactory
import app.storage.AccountPreferences
import app.storage.AuthPreferences
import app.storage.GeoStorage
import app.storage.LanguageStorage
import com.cyvano.http.api.ApiCallTransformer
import com.cyvano.http.api.ApiClientCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.HttpCallExecutor
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdater
import com.cyvano.vpn.http.api.model.auth.ResponseError

/**
 * Builds the SDK's graph from [SdkModule] and [UserLimitsModule] and hands it to the SDK.
 */
internal class SdkInjector(private val sdkModule: SdkModule, private val userLimitsModule: UserLimitsModule) : Injector {

    override fun inject(vpnSdk: VpnSdkImpl) {
        val context = sdkModule.provideContext()
        val config = sdkModule.getConfig()
        val preferences = sdkModule.provideSharedPreferences()
        val authInfo = AuthPreferences(preferences)
        val accountInfo = AccountPreferences(preferences)
        val deviceInfo = LanguageStorage(preferences)
        val geoInfo = GeoStorage(preferences)

        val okHttpClient = sdkModule.provideOkHttpClient(sdkModule.provideConfiguration())
        val client = HttpCallExecutor(okHttpClient, sdkModule.provideNetworkStatus(context))
        val responseMapper = sdkModule.provideHttpApi()
        val apiClient = ApiClientCallTransformer<ResponseError>(client, responseMapper)
        val authorizedApi = ApiCallTransformer<ResponseError>(
                AuthRequestMapper().provideExecutor(AuthenticatedRequestExecutor(client, authInfo)), responseMapper)
        val configuration = CachedObservable(sdkModule.provideConfiguration())

        vpnSdk.context = context
        vpnSdk.sdkConfig = config
        vpnSdk.authInfo = sdkModule.provideAuthInfo(authInfo)
        vpnSdk.accountInfo = sdkModule.provideAccountInfo(accountInfo)
        vpnSdk.deviceInfo = sdkModule.provideDeviceInfo(deviceInfo)
        vpnSdk.authenticator = LoginRepository(
                AuthRequestFactory(configuration, deviceInfo),
                LoginApiCall(apiClient, AuthErrorFactory()),
                AccountInfoUpdater(authInfo, accountInfo))
        vpnSdk.fetchIpGeo = IpGeoFetcher(CachedObservable(sdkModule.provideIpGeoConfig()), apiClient,
                IpGeoUpdater(sdkModule.provideGeoInfo(geoInfo)))
        vpnSdk.authorizedApi = authorizedApi
        vpnSdk.userLimits = userLimitsModule.provideExternalPurchaseSource(userLimitsModule.provideUserLimitsGateway(
                userLimitsModule.provideUserLimitsDataSource(config), userLimitsModule.provideGson(), authInfo, config))
    }
}
