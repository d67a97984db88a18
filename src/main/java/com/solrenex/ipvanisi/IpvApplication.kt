/*
 * Sets up the process once in onCreate, in a fixed order: the VPN SDK and the injected graph go
 * into companion statics, the injected fields then feed crash reporting, logging, the network
 * callback and the support module, and the startup initializer runs last.
 */
package com.solrenex.ipvanisi

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkRequest
import app.config.sdkConfigBuilder
import app.session.VpnSdkImpl
import app.session.VpnService2
import com.solrenex.ipvanisi.di.AppComponent
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.ComponentImpl
import com.solrenex.ipvanisi.factory.NetworkChangeCallback
import com.solrenex.ipvanisi.factory.NetworkEventListener
import com.solrenex.ipvanisi.reporting.CrashReporter
import com.solrenex.ipvanisi.reporting.LoggingTree
import com.solrenex.ipvanisi.tile.ConnectionStateUpdater
import com.vallazo.implementation.ProviderLocator
import com.vallazo.implementation.ZenDeskModule
import com.vallazo.implementation.config.EmailSupportConfiguration
import com.vallazo.implementation.config.ZendeskData
import timber.log.Timber

/**
 * The app: builds the VPN SDK and the app's graph, then starts what runs for the life of the
 * process (the connection state updater, the network callback, the startup jobs, support).
 */
class IpvApplication : Application() {

    lateinit var appInitializer: StartupState
    lateinit var crashReporter: CrashReporter
    lateinit var networkEventListener: NetworkEventListener
    lateinit var providerLocator: ProviderLocator
    lateinit var emailSupportConfiguration: EmailSupportConfiguration
    lateinit var vallaZoOptions: ZendeskData
    lateinit var excludedPackages: List<String>
    lateinit var vpnProfile: String

    override fun onCreate() {
        super.onCreate()
        // Set first so getInstance already works for anything the rest of onCreate calls.
        instance = this
        vpnSdk = VpnSdkImpl(this, sdkConfigBuilder(this, getString(R.string.sdk_account_name), getString(R.string.sdk_api_key), "").build())
        appComponent = ComponentImpl.builder().appModule(AppModule(this)).build()
        // The lateinit fields read below must be set by this call; reading one that is still unset
        // throws UninitializedPropertyAccessException.
        appComponent.inject(this)
        crashReporter.init(this)
        // Planted after crashReporter.init, so the tree gets a reporter that has already been
        // initialized.
        Timber.plant(LoggingTree(crashReporter))
        vpnSdk.setListener(ConnectionStateUpdater(this))
        registerNetworkCallback()
        ZenDeskModule.INSTANCE.initialize(this, providerLocator, emailSupportConfiguration, vallaZoOptions, excludedPackages, vpnProfile)
        appInitializer.initialize()
    }

    private fun registerNetworkCallback() {
        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A request built with no options changed; the cast throws ClassCastException if the
        // injected listener is not a NetworkChangeCallback.
        connectivityManager.registerNetworkCallback(NetworkRequest.Builder().build(), networkEventListener as NetworkChangeCallback)
    }

    /**
     * The graph, for callers that hold the application object.
     */
    @JvmName("component")
    fun getAppComponent(): AppComponent = appComponent

    companion object {
        /**
         * These statics are set in onCreate; reading them before it runs throws
         * UninitializedPropertyAccessException.
         */
        @JvmStatic
        lateinit var appComponent: AppComponent

        @JvmStatic
        lateinit var vpnSdk: VpnService2

        private lateinit var instance: IpvApplication

        @JvmStatic
        fun getInstance(): IpvApplication = instance

        /**
         * Kotlin callers name the getter; Java callers reach the property's static getter.
         */
        @JvmName("appComponentOf")
        fun getAppComponent(): AppComponent = appComponent

        /**
         * Renamed on the JVM because the companion's vpnSdk property already has a getter named
         * getVpnSdk; both return the same field.
         */
        @JvmName("vpnSdkOf")
        fun getVpnSdk(): VpnService2 = vpnSdk
    }
}
