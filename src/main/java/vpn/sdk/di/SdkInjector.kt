/*
 * Wires the SDK by hand. inject reads the context, config, preferences and HTTP pieces from
 * SdkModule. From them it builds the storage, network, database-update, server-lookup and
 * connection objects and assigns them to fields of the given VpnSdkImpl. Several objects are built
 * once and passed to many consumers, so those consumers share state. Nothing is kept between
 * calls, so each inject builds a fresh graph.
 */
package vpn.sdk.di

import app.auth.AuthRequestMapper
import app.cache.mapper.CapacityUpdate
import app.cache.mapper.LazyUpdaters
import app.cache.mapper.PopUpdate
import app.cache.mapper.ProtocolJsonMapper
import app.cache.mapper.ServerJsonMapperFactory
import app.cache.mapper.UpdateActions
import app.cache.store.ProtocolEntityListSaver
import app.cache.store.ProtocolListSaver
import app.cache.store.ServerEntityListSaver
import app.cache.store.ServerListSaver
import app.cache.update.DiskSeedUpdater
import app.cache.update.ResponseMapper
import app.cache.update.UpdateAllDatabase
import app.cache.update.UpdateAllFromApi
import app.cache.update.UpdateProtocolsFromApi
import app.cache.update.UpdateServersFromApi
import app.db.query.PopDao
import app.db.query.PopJoinStore
import app.db.query.ProtocolStore
import app.db.query.ServerDao
import app.db.query.ServerProtocolDao
import app.db.query.ServerStore
import app.geo.DistanceMapper
import app.geo.ServerSelector
import app.service.RequestBuilder
import app.service.ServerRepository
import app.service.SessionRepositoryProvider
import app.settings.factory.AuthErrorFunction
import app.settings.factory.ServerErrorFunction
import app.vpn.VpnManager
import app.vpn.connection.ConnectionUseCase
import app.vpn.connection.ServerInfoUpdater
import app.vpn.fetch.ProtocolListFetcher
import app.vpn.fetch.ServerListFetcher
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
        // All four stores wrap the same SharedPreferences instance, and the same store objects
        // feed both the SDK-facing providers and the request and update code below.
        val authInfo = AuthPreferences(preferences)
        val accountInfo = AccountPreferences(preferences)
        val deviceInfo = LanguageStorage(preferences)
        val geoInfo = GeoStorage(preferences)

        val okHttpClient = sdkModule.provideOkHttpClient(sdkModule.provideConfiguration())
        val client = HttpCallExecutor(okHttpClient, sdkModule.provideNetworkStatus(context))
        val responseMapper = sdkModule.provideHttpApi()
        // apiClient uses the plain executor, while authorizedApi routes through
        // AuthenticatedRequestExecutor with authInfo. Login and geo lookups use the first, and the
        // server and protocol fetchers use the second.
        val apiClient = ApiClientCallTransformer<ResponseError>(client, responseMapper)
        val authorizedApi = ApiCallTransformer<ResponseError>(
                AuthRequestMapper().provideExecutor(AuthenticatedRequestExecutor(client, authInfo)), responseMapper)
        // This one CachedObservable is shared by the login request factory and both list fetchers.
        val configuration = CachedObservable(sdkModule.provideConfiguration())

        vpnSdk.appContext = context
        vpnSdk.configuration = config
        vpnSdk.authStore = sdkModule.provideAuthInfo(authInfo)
        vpnSdk.accountStore = sdkModule.provideAccountInfo(accountInfo)
        vpnSdk.deviceStore = sdkModule.provideDeviceInfo(deviceInfo)
        vpnSdk.loginRepository = LoginRepository(
                AuthRequestFactory(configuration, deviceInfo),
                LoginApiCall(apiClient, AuthErrorFactory()),
                AccountInfoUpdater(authInfo, accountInfo))
        // The geo fetcher is stored on the SDK first because ServerInfoUpdater below reads it back
        // from vpnSdk.ipGeoFetcher; moving this after vpnRouter would read the field before it is
        // set.
        vpnSdk.ipGeoFetcher = IpGeoFetcher(CachedObservable(sdkModule.provideIpGeoConfig()), apiClient,
                IpGeoUpdater(sdkModule.provideGeoInfo(geoInfo)))
        // api is the database handle returned by the migration runner, and every saver, repository
        // and UpdateActions below receive this same handle.
        val api = sdkModule.provideMigrationRunner(context, sdkModule.provideDatabase(), sdkModule.provideMigrationManager())
        val servers = ServerStore()
        val popDao = PopDao()
        // The mapper factory and LazyUpdaters receive lambdas rather than built objects;
        // serverJsonMapper itself is reused by the first updater and by the VPN server repository.
        val serverJsonMapper = ServerJsonMapperFactory({ api }, { ServerEntityListSaver(servers, api) }, { servers }).get()
        val updaters = LazyUpdaters({ serverJsonMapper },
                { PopUpdate(ServerListSaver(popDao, api), api, popDao, deviceInfo) },
                { ProtocolJsonMapper(ProtocolEntityListSaver(ProtocolStore(), api)) },
                { CapacityUpdate(ProtocolListSaver(api, ServerProtocolDao())) })
        // One UpdateAllDatabase is shared by the full API update, the disk seed update and the
        // update scheduler.
        val updateAllDatabase = UpdateAllDatabase(updaters)
        val serverFetcher = ServerListFetcher(configuration, authorizedApi, ServerErrorFunction())
        val protocolFetcher = ProtocolListFetcher(configuration, authorizedApi, AuthErrorFunction())
        vpnSdk.updateActions = UpdateActions(api,
                UpdateAllFromApi(protocolFetcher, serverFetcher, updateAllDatabase),
                UpdateServersFromApi(serverFetcher, updaters),
                UpdateProtocolsFromApi(protocolFetcher, updaters),
                DiskSeedUpdater(protocolFetcher, serverFetcher, updateAllDatabase),
                sdkModule.provideUpdateScheduler(context, updateAllDatabase),
                sdkModule.provideLocaleProvider(deviceInfo))
        // servers, the same ServerStore the server saver writes to, also backs the request
        // builder, and popDao is likewise shared by the pop saver and the pop repository.
        val requestBuilder = RequestBuilder(api, ServerDao(servers), servers)
        val popRepository = ServerRepository(api, PopJoinStore(popDao))
        val sessionRepository = SessionRepositoryProvider.create(api, ProtocolStore())
        vpnSdk.servers = requestBuilder
        vpnSdk.pops = popRepository
        vpnSdk.ports = sessionRepository
        vpnSdk.serverSelector = ServerSelector(requestBuilder, popRepository, DistanceMapper(geoInfo))
        vpnSdk.vpnRouter = VpnManager(context,
                app.vpn.ServerRepository(requestBuilder, serverJsonMapper),
                ConnectionUseCase(sessionRepository),
                ResponseMapper(popRepository),
                ServerInfoUpdater(geoInfo, vpnSdk.ipGeoFetcher))
        // Built inside out: the data source from config, then the gateway with Gson, authInfo and
        // config, then the purchase source assigned to the SDK.
        vpnSdk.userLimits = userLimitsModule.provideExternalPurchaseSource(userLimitsModule.provideUserLimitsGateway(
                userLimitsModule.provideUserLimitsDataSource(config), userLimitsModule.provideGson(), authInfo, config))
    }
}
