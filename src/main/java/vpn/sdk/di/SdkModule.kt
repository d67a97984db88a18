/*
 * Builds the SDK's shared objects: the local database and its migration list, preferences, HTTP
 * client, connectivity checker and locale setup. It keeps an Application and an SdkConfig that
 * setApplication and setConfig must supply before any provider reading them runs, since both are
 * lateinit. Several providers hand back the one config object or a passed-in storage class under a
 * narrower interface type.
 */
package vpn.sdk.di

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.net.ConnectivityManager
import android.os.Build
import android.preference.PreferenceManager
import app.network.status.ConnectionStatus
import app.network.status.ConnectionStatusChecker
import app.database.ApiCall
import app.database.Database
import app.database.DatabaseBuilder
import app.database.MigrationManager
import app.server.schema.FavoriteTableSchema
import app.server.schema.PingTableSchema
import app.server.schema.PopTableSchema
import app.server.schema.ProtocolTableSchema
import app.server.schema.ServerProtocolTableSchema
import app.server.schema.ServerStatusTableSchema
import app.server.schema.ServerTableSchema
import app.settings.AccountStore
import app.settings.ApiConfiguration
import app.settings.DeviceIdentity
import app.settings.GeoLocation
import app.settings.LocalSettings
import app.vpn.fetch.ResourceLoader
import app.http.interceptor.ClientHeaderInterceptor
import app.http.interceptor.LoggingInterceptor
import app.http.interceptor.PlatformHeaderInterceptor
import app.http.interceptor.ServerTimeoutInterceptor
import app.cache.update.DiskSeeder
import app.cache.update.LocaleDatabaseInitializer
import app.cache.update.UpdateAllDatabase
import app.config.SdkConfig
import app.vpn.migration.ProtocolExpansionMigration
import app.storage.AccountPreferences
import app.storage.AuthPreferences
import app.storage.GeoStorage
import app.storage.LanguageStorage
import com.cyvano.http.api.ResponseStreamMapper
import com.cyvano.vpn.http.api.ipgeo.IpGeoConfiguration
import java.util.Locale
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient

/**
 * Contains the networking layer, the cache layer and more generic application specific code.
 */

internal class SdkModule {

    /**
     * Set by setApplication; it is the Context behind provideContext and the default preferences.
     */
    private lateinit var application: Application
    /**
     * The one SdkConfig answers for ApiConfiguration, IpGeoConfiguration and the client header's
     * account name; reading it before setConfig throws.
     */
    private lateinit var config: SdkConfig

    fun setApplication(application: Application) {
        this.application = application
    }

    fun provideContext(): Context {
        return application
    }

    /**
     * Seven table schemas are added to a builder named vpnsdk_db at version 2, and the builder
     * chain itself is returned as the Database.
     */
    fun provideDatabase(): Database {
        return DatabaseBuilder("vpnsdk_db", 2)
                .addSchema(ServerTableSchema())
                .addSchema(PopTableSchema())
                .addSchema(ProtocolTableSchema())
                .addSchema(ServerProtocolTableSchema())
                .addSchema(FavoriteTableSchema())
                .addSchema(ServerStatusTableSchema())
                .addSchema(PingTableSchema())
    }

    /**
     * Returns the same config object, seen through its IpGeoConfiguration type.
     */
    fun provideIpGeoConfig(): IpGeoConfiguration {
        return config
    }

    fun provideMigrationManager(): MigrationManager {
        return MigrationManager(listOf(ProtocolExpansionMigration()))
    }

    fun provideHttpApi(): ResponseStreamMapper {
        return ResponseStreamMapper()
    }

    /**
     * Uses the application's default shared preferences, so setApplication must come first.
     */
    fun provideSharedPreferences(): SharedPreferences {
        return PreferenceManager.getDefaultSharedPreferences(application)
    }

    fun provideConfiguration(): ApiConfiguration {
        return config
    }

    fun setConfig(config: SdkConfig) {
        this.config = config
    }

    /**
     * The locale comes from the stored language and country; for example, language en and country
     * GB give Locale en_GB.
     */
    fun provideLocaleProvider(deviceInfo: LanguageStorage): LocaleDatabaseInitializer {
        val deviceLocale = Locale(deviceInfo.language, deviceInfo.country)
        return LocaleDatabaseInitializer(deviceLocale)
    }

    fun provideMigrationRunner(context: Context, database: Database, migrationManager: MigrationManager): ApiCall {
        return ApiCall(context, database, migrationManager)
    }

    /**
     * DiskSeeder gets the context, the update function and a fresh ResourceLoader.
     */
    fun provideUpdateScheduler(context: Context, updateAllFunction: UpdateAllDatabase): DiskSeeder {
        return DiskSeeder(context, updateAllFunction, ResourceLoader())
    }

    /**
     * This and the next three providers return the storage object passed in, typed as the
     * interface other code asks for.
     */
    fun provideAccountInfo(accountInfoStore: AccountPreferences): LocalSettings {
        return accountInfoStore
    }

    fun provideAuthInfo(authInfoEncryptionStore: AuthPreferences): AccountStore {
        return authInfoEncryptionStore
    }

    fun provideDeviceInfo(deviceInfo: LanguageStorage): DeviceIdentity {
        return deviceInfo
    }

    fun provideGeoInfo(geoInfoStore: GeoStorage): GeoLocation {
        return geoInfoStore
    }

    /**
     * Each call builds a new client with 30-second connect, read and write timeouts and four
     * interceptors, added in this order. The client header reads the account name from the config
     * field, not from the parameter. The timeout interceptor's URL formats apiHost as a pattern
     * with the server list endpoint and then appends the query; pattern H%s and endpoint /list
     * give H/list?simple_type=true.
     */
    fun provideOkHttpClient(configuration: ApiConfiguration): OkHttpClient {
        return OkHttpClient.Builder()
                .connectTimeout(30L, TimeUnit.SECONDS)
                .readTimeout(30L, TimeUnit.SECONDS)
                .writeTimeout(30L, TimeUnit.SECONDS)
                .addInterceptor(ClientHeaderInterceptor(config.accountName, "1.2."))
                .addInterceptor(PlatformHeaderInterceptor("Android", Build.VERSION.SDK_INT.toString()))
                .addInterceptor(LoggingInterceptor())
                .addInterceptor(
                        ServerTimeoutInterceptor(String.format(configuration.apiHost, configuration.apiServerListEndpoint) + "?simple_type=true")
                )
                .build()
    }

    /**
     * The system service is cast to ConnectivityManager and wrapped in the checker.
     */
    fun provideNetworkStatus(context: Context): ConnectionStatus {
        val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return ConnectionStatusChecker(connectivityManager)
    }

    /**
     * Returns the stored config, which throws if setConfig was never called.
     */
    fun getConfig(): SdkConfig {
        return config
    }

}
