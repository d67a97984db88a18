/*
 * Turns stored credentials and VPN settings into a connection configuration and starts connections
 * through the shared VPN SDK, by server name, by country, or by country and city. The public entry
 * points (connectVpn, connectWithUserPreference, connectByCountryCodeAndCity) first load the
 * split-tunnel app list into a field, which the configuration getter then requires. connectVpn
 * picks a target from the user's selection, connectWithUserPreference from the startup mode, and
 * connectIfSessionValid gates connectVpn on session validity and SDK preparation. Connects run as
 * fire-and-forget Rx subscriptions whose failures are only logged through Timber and the analytics
 * tracker.
 */
package com.solrenex.ipvanisi.vpn

import android.content.Context
import android.net.ConnectivityManager
import androidx.appcompat.app.AlertDialog
import app.vpn.model3.ConnectionProtocol
import app.vpn.model3.PopInfo
import app.vpn.model3.PortOptions
import app.vpn.model3.Protocol
import app.vpn.model3.ServerInfo
import app.vpn.model3.VpnConnectionConfiguration
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import com.solrenex.ipvanisi.settings.IpvanishStartupSetting
import com.solrenex.ipvanisi.settings.VpnController
import com.solrenex.ipvanisi.util.SplitTunnelPrefs
import com.solrenex.ipvanisi.util.isTelevision
import com.solrenex.ipvanisi.util.toSingle
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import timber.log.Timber

class VpnConnectionHelper(
    private val loginService: LoginInteractor,
    private val vpnNotifications: VpnNotifier,
    private val credentialsRepository: CredentialRepository,
    private val settingsManager: VpnController,
    private val vpnSettings: VpnSettings,
    private val analyticsService: AnalyticsTracker
) {

    /**
     * Null until a public connect method loads it, and overwritten on each such call, so a connect
     * uses the list as read at its own start.
     */
    private var splitTunnelApps: List<String>? = null

    private val configuration: Single<VpnConnectionConfiguration>
        get() {
            // Every access builds a new Single, so credentials and settings are read again for
            // each connect. Auth credentials held in the SDK settings take precedence over the
            // stored login credentials; if both are null, the !! below throws inside flatMap and
            // the connect fails with an error.
            return credentialsRepository.getCredentials().flatMap { loginCredentials ->
                val sdkSettings = IpvApplication.vpnSdk.settings
                val username = sdkSettings.vpnAuthUsername ?: loginCredentials.username
                val password = sdkSettings.vpnAuthPassword ?: loginCredentials.password

                val scrambleOn = settingsManager.isAutoReconnect
                val reconnectOn = settingsManager.isNotificationEnabled
                val portOptions = buildSettingsRequest()
                val protocolType = protocolType
                val shouldOverrideMobileMtu = settingsManager.isConnected
                val connectionProtocol = ConnectionProtocol.OPENVPN
                // Debug level is always 0 here.
                val debugLevel = 0
                val isKillSwitchOn = settingsManager.isKillSwitch


                val builder =
                    VpnConnectionConfiguration.ConnectionConfigurationBuilder(username!!, password!!)
                builder.setScrambleOn(scrambleOn)
                builder.setReconnectOn(reconnectOn)
                builder.setPort(portOptions)
                builder.setProtocol(protocolType)
                builder.setShouldOverrideMobileMtu(shouldOverrideMobileMtu)
                builder.setConnectionProtocol(connectionProtocol)
                builder.setDebugLevel(debugLevel)
                builder.setLocalLanEnabled(isKillSwitchOn)
                // Throws a NullPointerException unless a public connect method has
                // already loaded the split-tunnel list. Every connect path goes through this
                // getter.
                builder.setSplitTunnelApps(splitTunnelApps!!)
                builder.setDnsServers(dnsServers)
                Single.just(
                    builder.build()
                )
            }
        }

    /**
     * DNS choice 2 (third-party DNS) hands the device's current DNS servers to the tunnel; 1 (the
     * VPN's DNS) sets none, so the tunnel keeps what the VPN server gives.
     */
    private val dnsServers: List<String>
        get() {
            if (settingsManager.credentials.configuration != 2) return emptyList()
            val connectivity = IpvApplication.getInstance().getSystemService(ConnectivityManager::class.java)
            // With no active network or no link properties, the list is empty, so choice 2 then
            // behaves like choice 1.
            return connectivity.getLinkProperties(connectivity.activeNetwork)?.dnsServers.orEmpty().map { it.hostAddress!! }
        }

    /**
     * Used only as the permission gate in connectIfSessionValid; false means the SDK is not
     * prepared yet.
     */
    private val isReconnectEnabled: Boolean
        get() = IpvApplication.vpnSdk.isPrepared()


    private fun buildSettingsRequest(): PortOptions {
        // The port comes from the controller's connection status and is passed on unchanged.
        val portRange = settingsManager.getConnectionStatus().port
        return PortOptions(portRange)
    }


    private val protocolType: Protocol
        get() {
            // 1 selects TCP, anything else UDP
            return when (settingsManager.protocol.vpnProtocol) {
                1 -> Protocol.PROTOCOL_TCP
                2 -> Protocol.PROTOCOL_UDP
                else -> Protocol.PROTOCOL_UDP
            }
        }

    /**
     * Each of these four getters returns null while the SDK is not connected and otherwise reads
     * one field of the SDK's current vpnConfig.
     */
    val connectedCity: String?
        get() {
            return if (IpvApplication.vpnSdk.isConnected) {
                IpvApplication.vpnSdk.vpnConfig.city
            } else {
                null
            }
        }

    val connectedCountryCode: String?
        get() {
            return if (IpvApplication.vpnSdk.isConnected) {
                IpvApplication.vpnSdk.vpnConfig.countryCode
            } else {
                null
            }
        }

    val connectedIp: String?
        get() {
            return if (IpvApplication.vpnSdk.isConnected) {
                IpvApplication.vpnSdk.vpnConfig.ipAddress
            } else {
                null
            }
        }

    val connectedServerName: String?
        get() {
            return if (IpvApplication.vpnSdk.isConnected) {
                IpvApplication.vpnSdk.vpnConfig.name
            } else {
                null
            }
        }

    private fun getSupportAlertDialog(context: Context, server: String): AlertDialog {
        // On a television a theme is passed explicitly; elsewhere the dialog takes the context's
        // theme.
        val builder = if (isTelevision(context)) {
            AlertDialog.Builder(context, R.style.AppTheme)
        } else {
            AlertDialog.Builder(context)
        }

        builder.setTitle(R.string.maintenance_dialog_label_title)
        builder.setMessage(R.string.maintenance_dialog_label_message)
        // Connecting runs on the io scheduler, and failures are only logged.
        builder.setPositiveButton(R.string.generic_button_connect) { _, _ ->
            connectByServerName(server)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { throwable -> Timber.e(throwable, "Failed to connect") })
        }
        builder.setNegativeButton(R.string.generic_button_cancel) { dialog, _ -> dialog.dismiss() }

        return builder.create()
    }

    fun reconnectVpn(context: Context) {
        // connectVpn runs after the disconnect either succeeds or fails, on the io thread. Its
        // maintenance branch switches to the main thread before showing the dialog, while the
        // other branches subscribe on io again.
        IpvApplication.vpnSdk.disconnect()
            .toSingle()
            .subscribeOn(Schedulers.io())
            .subscribe({
                Timber.d("Disconnected from VPN, now it will attempt to reconnectVpn")
                connectVpn(context)
            }, { throwable ->
                Timber.e(throwable, "Failed to disconnect from VPN")
                connectVpn(context)
            })
    }

    /**
     * @param context the activity that will be used for displaying dialogs and strings
     * @return Single<Boolean> which is true if the request was made, else false
     */
    fun connectIfSessionValid(context: Context): Single<Boolean> {
        // Emits false without connecting when the session is invalid or the VPN permission is not
        // granted yet (the caller then asks for it).
        // True only means a connect was started, because the connect calls do not wait for the
        // result.
        return loginService.observeProviderStatus()
            .map { isSessionValid -> isSessionValid && isReconnectEnabled }
            .doOnSuccess { canRequest ->
                if (canRequest) {
                    // retry states 1 and 2 need a disconnect before connecting again
                    when (IpvApplication.vpnSdk.retryCount) {
                        1,
                        2 -> reconnectVpn(context)
                        else -> connectVpn(context)
                    }
                }
            }
    }

    fun disconnectVpn() {
        // No scheduler is set, so the disconnect runs wherever the SDK's Completable runs, and
        // failures are only logged.
        IpvApplication.vpnSdk.disconnect().subscribe({ Timber.d("Disconnected from VPN") }) { throwable -> Timber.e(throwable, "Failed to disconnect from VPN") }
    }

    /**
     * Emits true when maintenance is scheduled (non-zero) and the current time is past six hours
     * before it; it stays true after that time while the value is still set. Example: maintenance
     * at 100,000,000 ms gives a threshold of 78,400,000, so at 80,000,000 it warns and at
     * 70,000,000 it does not.
     */
    private fun shouldWarnUserMaintenance(serverName: String): Single<Boolean> {
        return IpvApplication.vpnSdk.getPopById(serverName).toSingle()
            .map { vpnServer ->
                val scheduledTimeMs = vpnServer.scheduledMaintenance
                // warn from six hours before the scheduled maintenance
                scheduledTimeMs != 0L && System.currentTimeMillis() > scheduledTimeMs - 21600000L
            }
    }

    /**
     * A null countryCode makes the !! throw inside flatMap, so it arrives as an error, and
     * analytics logs the failure with a null code. In doOnError the failure is logged and still
     * reaches the subscriber.
     */
    private fun connectByCountryCode(countryCode: String?): Completable {
        Timber.i("Connect by CountryCode")
        return configuration
            .flatMap { configuration ->
                IpvApplication.vpnSdk.connectToCountry(
                    countryCode!!,
                    vpnNotifications.notificationConfiguration,
                    vpnNotifications.revokedVpnNotification,
                    configuration
                ).toSingle()
            }
            .doOnError { throwable ->
                analyticsService.logCountryConnectFailure(countryCode)
                Completable.error(throwable)
            }
            .ignoreElement()
    }

    private fun connectByServerName(serverName: String): Completable {
        Timber.i("Connect by Server Name")
        // A failure in either the server lookup or the connect is logged as a server failure;
        // connect failures are also logged once more by connectByServer.
        return IpvApplication.vpnSdk.getPopById(serverName).toSingle()
            .flatMapCompletable { connectByServer(it) }
            .doOnError { throwable ->
                analyticsService.logServerConnectFailure(serverName)
                Timber.e("Failed to connect to server")
                Completable.error(throwable)
            }
    }

    /**
     * Failures are recorded through analytics with the pop's country code and city, and then
     * passed on.
     */
    private fun connectByVpnPop(pop: PopInfo): Completable {
        Timber.i("Connect by VpnPop")
        return configuration
            .flatMap { configuration ->
                IpvApplication.vpnSdk.connectToServer(
                    pop,
                    vpnNotifications.notificationConfiguration,
                    vpnNotifications.revokedVpnNotification,
                    configuration
                ).toSingle()
            }
            .doOnError { throwable ->
                analyticsService.logProperty(pop.countryCode, pop.city)
                Completable.error(throwable)
            }
            .ignoreElement()
    }

    fun connectByCountryCodeAndCity(countryCode: String?, city: String): Completable {
        Timber.i("Connect by Country Code and City")
        // The list is loaded from the application context, so this entry point also satisfies the
        // configuration getter.
        splitTunnelApps = SplitTunnelPrefs(IpvApplication.getInstance()).whitelistedAppList
        // countryCode!! is evaluated before any Single exists, so a null code throws straight out
        // of this method to the caller, not as an Rx error.
        return IpvApplication.vpnSdk.getServerByHost(countryCode!!, city).toSingle()
            .flatMapCompletable { vpnPop -> connectByVpnPop(vpnPop) }
            .doOnError { throwable ->
                analyticsService.logError(countryCode, city)
                Timber.e("Failed to find pop")
                Completable.error(throwable)
            }
    }

    /**
     * connectToPop takes the configuration before the revoked notification, unlike the SDK calls
     * in the other two connect methods.
     */
    private fun connectByServer(server: ServerInfo): Completable {
        Timber.i("Connect by Server")
        return configuration
            .flatMap { configuration ->
                IpvApplication.vpnSdk.connectToPop(
                    server,
                    vpnNotifications.notificationConfiguration,
                    configuration,
                    vpnNotifications.revokedVpnNotification
                ).toSingle()
            }
            .doOnError { throwable ->
                analyticsService.logEvent(server.name, server.popName)
                Timber.e(throwable, "Failed to connect")
                Completable.error(throwable)
            }
            .ignoreElement()
    }

    fun connectWithUserPreference(ipVanishStartupSetting: IpvanishStartupSetting, context: Context) {
        Timber.i("Connect with UserPreference")
        val startupMode = ipVanishStartupSetting.startupConfig
        val countryCode = ipVanishStartupSetting.countryCode
        val geoCountryCode = vpnSettings.geoCountryCode
        val lastConnectedServer = vpnSettings.lastConnectedServer

        // This must run before any branch below, because each branch reaches the configuration
        // getter.
        splitTunnelApps = SplitTunnelPrefs(context).whitelistedAppList
        // Mode 2 connects to the last connected server if one is stored, otherwise to the geo
        // country. Mode 3 always uses the geo country. Mode 4 uses the saved country and does
        // nothing when it is null. Mode 1 and any other value do nothing. None of these modes
        // checks for maintenance.
        when (startupMode) {
            1 -> Timber.d("Startup mode not selected.")
            2 -> if (lastConnectedServer != null) {
                connectByServerName(lastConnectedServer)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { throwable -> Timber.e(throwable, "Failed To Connect") })
            } else {
                connectByCountryCode(geoCountryCode)
                    .subscribeOn(Schedulers.io())
                    .subscribe({ }, { throwable -> Timber.e(throwable, "Failed To Connect") })
            }
            4 -> {
                if (countryCode != null) {
                    connectByCountryCode(countryCode)
                        .subscribeOn(Schedulers.io())
                        .subscribe({}, { throwable -> Timber.e(throwable) })
                }
            }
            3 ->
                connectByCountryCode(geoCountryCode)
                    .subscribeOn(Schedulers.io())
                    .subscribe({}, { throwable -> Timber.e(throwable) })
            else -> {
                Timber.d("Startup mode not selected.")
            }
        }
    }

    fun connectVpn(context: Context) {
        // Priority is server, then city, then country. Example: with no server and city set,
        // country and city are used; with both null, only the country code is used.
        val server = vpnSettings.userSelectedServer
        val countryCode = vpnSettings.userSelectedCountryCode
        val city = vpnSettings.userSelectedCity

        // Loaded before the maintenance check, so the dialog's later connect still finds the list
        // set.
        splitTunnelApps = SplitTunnelPrefs(context).getWhitelistedAppList()

        if (server != null) {
            // The maintenance check decides between showing the dialog and connecting. The
            // dialog's connect button connects to the server without checking again.
            shouldWarnUserMaintenance(server)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ warnUserMaintenance ->
                    if (warnUserMaintenance) {
                        getSupportAlertDialog(context, server).show()
                    } else {
                        connectByServerName(server)
                            .subscribeOn(Schedulers.io())
                            .subscribe({ }, { throwable -> Timber.e(throwable, "Failed to connect") })
                    }
                }, { throwable -> Timber.e(throwable, "Failed to connect")})
        } else if (city != null) {
            connectByCountryCodeAndCity(countryCode, city)
                .subscribeOn(Schedulers.io())
                .subscribe({ }, { throwable -> Timber.e(throwable, "Failed to connect")})

        } else {
            // A null countryCode here fails inside connectByCountryCode, and the failure is only
            // logged.
            connectByCountryCode(countryCode)
                .subscribeOn(Schedulers.io())
                .subscribe({}, { throwable -> Timber.e(throwable, "Failed to connect")})
        }
    }
}
