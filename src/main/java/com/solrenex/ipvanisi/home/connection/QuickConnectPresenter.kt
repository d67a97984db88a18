/*
 * Drives the quick-connect screen: it binds click listeners and location labels to the view,
 * reacts to numeric VPN state changes, and starts automatic connection, permission requests and
 * token refresh. Rx 2 chains are collected in disposables, while SDK subscriptions sit in nullable
 * fields that the observe methods fill only when empty and the cancel methods unsubscribe and
 * null. onResume starts state observation, label updates and session validation, and onPause tears
 * these and the other streams down, so every resume subscribes afresh. Many members are internal
 * so that listener and consumer classes built with this presenter can call back into it.
 */
package com.solrenex.ipvanisi.home.connection

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.res.Resources
import android.net.VpnService
import android.view.View
import app.subscription.Subscriber as e_2
import app.vpn.model3.VpnDataUsage as g_2
import app.vpn.model3.ConnectionState as r
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.StartupState
import com.solrenex.ipvanisi.account.DeviceInfo
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.ChangesRepository
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import com.solrenex.ipvanisi.settings.VpnController
import com.solrenex.ipvanisi.ui.view.SettingsView
import com.solrenex.ipvanisi.util.BandwidthStats
import com.solrenex.ipvanisi.util.CountryNameResolver
import com.solrenex.ipvanisi.util.memoryInfo as getMemoryInfo
import com.solrenex.ipvanisi.util.simpleServer
import com.solrenex.ipvanisi.util.toSingle
import com.solrenex.ipvanisi.util.zipPair as zipWithPair
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper
import com.solrenex.ipvanisi.vpn.VpnLauncher
import com.solrenex.ipvanisi.vpn.VpnSettings
import com.solrenex.ipvanisi.home.connection.ConnectionResetPromptConsumer as ReconnectPromptConsumer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 * Sent with the VPN permission intent; onActivityResult passes only this code on to
 * handlePermissionResult and logs any other.
 */
private const val VPN_REQUEST_CODE = 1000

@WithView(SettingsView::class)
class QuickConnectPresenter(
        internal val context: Context,
        internal val vpnSettings: VpnSettings,
        internal val connectionData: BandwidthStats,
        private val applicationConfiguration: StartupState,
        internal val vpnConnectionHelper: VpnConnectionHelper,
        internal val authorizationService: LoginInteractor,
        private val deviceInfo: DeviceInfo,
        private val credentialsRepository: CredentialRepository,
        private val settingsManager: VpnController,
        private val singleAppSelectorPreferences: OpenAfterConnectionStore,
        internal val preferenceChangeTrackerRepository: ChangesRepository,
        internal val analyticsService: AnalyticsTracker,
        resources: Resources
) : BasePresenter<SettingsView>() {

    internal val vpnApi = IpvApplication.vpnSdk
    /**
     * Shown for city and server when the user has chosen neither; read from resources once, at
     * construction.
     */
    private val bestAvailableLabel: String = resources.getString(R.string.generic_label_best_available)

    /**
     * Both SDK subscriptions are non-null only while active, which lets the observe methods skip a
     * second subscription.
     */
    private var vpnStateSubscription: e_2<r>? = null
    private var connectionInfoSubscription: e_2<g_2>? = null
    /**
     * onPause clears this container, which disposes its chains but leaves it usable for the next
     * resume.
     */
    internal val disposables = CompositeDisposable()
    private val subscriptions = CompositeSubscription()
    private var statsDisposable: Disposable? = null
    /**
     * Wall-clock time of the last permission request, read by logPrepareResult to measure how long
     * the system dialog stayed up.
     */
    private var permissionRequestTime: Long = 0L
    private var seedSubscription: e_2<*>? = null

    /**
     * Set when an auth failure triggers the retry prompt so it appears once; setViewState clears
     * it again.
     */
    private var reconnectPrompted = false
    /**
     * Cleared the first time autoConnectIfNeeded acts while disconnected, so the startup check
     * runs at most once per presenter.
     */
    private var startupCheckPending = true

    internal fun observeCredentials() {
        // Loading is shown before the stored credentials are read; the mapped result is handled on
        // the main thread, and failures go to the migration error consumer.
        view.showLoading()
        disposables.add(
                credentialsRepository.getCredentials()
                        .map(LoginCredentialsMapper(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LoadingStartConsumer(this), MigrationErrorConsumer(this))
        )
    }

    internal fun seedServers() {
        Timber.d("Seeding servers")
        val sub = IpvApplication.vpnSdk.seedDatabase()
        sub.subscribe(ServersSeededAction(this), SeedErrorConsumer(this))

        // Kept outside disposables so onPause can unsubscribe this SDK subscription separately.
        seedSubscription = sub
    }

    private fun createQuickConnectListener(): View.OnClickListener {
        return ReconnectClickListener(this)
    }

    private fun createDisconnectListener(): View.OnClickListener {
        return ConnectClickListener(this)
    }

    /**
     * Puts the screen back in its disconnected form: stops bandwidth sampling, pushes the last
     * history to both graphs, drops the data usage stream, saves false as the pending-changes
     * flag, and lets the selected app be offered again after the next connection.
     */
    internal fun resetConnectionState() {
        view.hideFooter()
        connectionData.stop()
        updateGraphWithTimestamps()
        updateGraphData()
        cancelConnectionInfoSubscription()
        trackPreferenceChanges(false)
        singleAppSelectorPreferences.hasStartedSelectedApp = false
    }

    private fun showConfirmDialog() {
        view.showRetryDialog(createRetryDialogListener())
    }

    private fun observeConnectionInfo() {
        if (connectionInfoSubscription == null) {
            val sub = vpnApi.getConnectionInfo()
            sub.subscribe(DataUsageConsumer(this), DataListenerErrorLogger)
            connectionInfoSubscription = sub
        }
    }

    private fun observeVpnState() {
        if (vpnStateSubscription == null) {
            val sub = vpnApi.getConnectionStatus()
            sub.subscribe(VpnStateConsumer(this), VpnStateErrorLogger)
            vpnStateSubscription = sub
        }
    }

    private fun cancelVpnStateSubscription() {
        vpnStateSubscription?.unsubscribe()
        vpnStateSubscription = null
    }

    private fun cancelConnectionInfoSubscription() {
        connectionInfoSubscription?.unsubscribe()
        connectionInfoSubscription = null
    }

    private fun cancelStatsSubscription() {
        statsDisposable?.dispose()
        statsDisposable = null
    }

    internal fun updateGraphData() {
        val graphListDown = connectionData.downloadHistory
        val graphListUp = connectionData.uploadHistory
        view.updateServers(graphListDown, graphListUp)
    }

    internal fun updateGraphWithTimestamps() {
        // Unlike updateGraphData, this update also passes the sample timestamps along with the
        // download and upload histories.
        view.updateServerGroups(
                connectionData.downloadHistory,
                connectionData.uploadHistory,
                connectionData.timestamps
        )
    }

    private fun validateSession() {
        Timber.d("Validating refactor")
        disposables.add(
                authorizationService.observeProviderStatus()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(SdkRefactorConsumer(this), ValidationErrorHandler)
        )
    }

    internal fun requestVpnPermission() {
        // The time is recorded just before launching so logPrepareResult can measure how long the
        // dialog stayed up; any exception is only logged.
        try {
            val context = this.view.context
            val intent = VpnService.prepare(context)
            permissionRequestTime = System.currentTimeMillis()
            view.startActivityForResult(intent, VPN_REQUEST_CODE)
        } catch (e: Exception) {
            Timber.e(e, "Failed to request VPN permission")
        }
    }

    private fun updateLocationView() {
        view.showCountry(countryName())
        view.showCity(cityLabel())
        view.showServer(serverLabel())
    }

    internal fun observeGeoInfo() {
        // Pairs the connect-if-valid result with the changes flag from authorizationService, so
        // both are handled together on the main thread.
        disposables.add(
                vpnConnectionHelper.connectIfSessionValid(view.context)
                        .zipWithPair(authorizationService.observeHasChanges())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(VpnStateConsumer2(this), QuickConnectErrorConsumer(this))
        )
    }

    private fun cityLabel(): String {
        return vpnSettings.userSelectedCity ?: bestAvailableLabel
    }

    /**
     * A null country name goes to the view as it is, unlike city and server, which fall back to
     * the best-available label.
     */
    private fun countryName(): String? {
        return vpnSettings.userSelectedCountryName
    }

    private fun serverLabel(): String {
        return vpnSettings.userSelectedServer?.simpleServer() ?: bestAvailableLabel
    }

    private fun logPrepareResult() {
        // Example: a cancel 150 ms after the request counts as a dialog that never appeared and
        // logs an error, while 350 ms is logged as a user cancel.
        val prepareTime = System.currentTimeMillis() - permissionRequestTime
        Timber.d("Prepare Request Time: %s", prepareTime.toString())
        // A very quick cancel means the system dialog was never shown
        if (prepareTime > 200) {
            Timber.d("VPN request dialog has been displayed and was canceled by the user")
        } else {
            Timber.e(IllegalStateException(), "VPN Dialog result is canceled but was never displayed")
        }
    }

    private fun checkPendingChanges() {
        // The saved flag is mapped through this presenter on a new thread, and the outcome reaches
        // the reconnect prompt consumer on the main thread.
        val sub = preferenceChangeTrackerRepository.loadHasChanges()
                .flatMap(HasChangesMapper(this))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(ReconnectPromptConsumer(this))
        disposables.add(sub)
    }

    private fun createRetryDialogListener(): DialogInterface.OnClickListener {
        return DisconnectDialogListener(this)
    }

    private fun createDisconnectClickListener(): View.OnClickListener {
        return View.OnClickListener {
            this.view.navigateBack()
        }
    }

    private fun createCountryClickListener(): View.OnClickListener {
        return ConnectButtonClickListener(this)
    }

    private fun createLocationClickListener(): View.OnClickListener {
        return SignOutClickListener(this)
    }

    private fun createRefreshClickListener(): View.OnClickListener {
        return RefreshClickListener(this)
    }

    private fun autoConnectIfNeeded() {
        // A pending startup connection takes priority and is consumed once; otherwise the check
        // runs only when startupConfig is not 1, it is still pending and the VPN is disconnected.
        if (applicationConfiguration.pendingServerConnection) {
            initView()
            applicationConfiguration.pendingServerConnection = false
        } else {
            val conf = settingsManager.serverConfig
            if (conf.startupConfig != 1 && startupCheckPending) {
                if (!vpnApi.isConnected) {
                    startupCheckPending = false
                    if (IpvApplication.vpnSdk.isPrepared()) {
                        val memInfo = getMemoryInfo(context)
                        // Integer division by 0x100000 bytes gives whole MiB: 536,870,912 bytes
                        // yields 512 and shows the countdown dialog, while 537,919,488 yields 513
                        // and reconnects straight away.
                        val availableMb = memInfo.availMem / 0x100000L
                        // With little free memory the user confirms the connection first
                        if (availableMb <= 512) {
                            view.showCountdownDialog(ConnectVpnAction(this), NoOpAction2, conf.startupConfig)
                        } else {
                            disposables.add(
                                    VpnLauncher()
                                            .reconnectIfNeeded()
                                            .subscribe(NoOpCompletionAction, StartupConnectFailureLogger)
                            )
                        }
                    } else {
                        // Without VPN permission, the permission request comes first, and
                        // connection waits for its result in onActivityResult.
                        requestVpnPermission()
                    }
                }
            }
        }
    }

    internal fun startStatsPolling() {
        // Any earlier request is cancelled first, so only one is active; retry(2) allows three
        // attempts in all before the error consumer runs.
        cancelStatsSubscription()
        statsDisposable = vpnApi.getIpInfo().toSingle()
                .retry(2)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(GeoInfoConsumer(this), GeoErrorConsumer(this))
    }

    private fun observeAuthorization() {
        // Only credential emissions that pass the token-invalid filter start a refresh, which is
        // flattened into a completable; errors go to a handler that holds this presenter.
        disposables.add(
                authorizationService.observeCredentialsStored()
                        .filter(TokenInvalidPredicate)
                        .flatMapCompletable(TokenRefreshChain(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(TokenRefreshSuccessLogger, TokenRefreshErrorHandler(this))
        )
    }

    internal fun observeCredentialChanges() {
        disposables.add(
                credentialsRepository.getCredentials()
                        .flatMapCompletable { authorizationService.loginWithStoredCredentials() }
                        .subscribe(PendingChangesCompleteAction(this), RetryLoginErrorConsumer(this))
        )
    }

    internal fun maybeShowAppSelector() {
        // hasStartedSelectedApp limits the dialog to once per connection; resetConnectionState
        // sets it back to false.
        if (singleAppSelectorPreferences.hasAppSelected && !singleAppSelectorPreferences.hasStartedSelectedApp) {
            singleAppSelectorPreferences.hasStartedSelectedApp = true
            view.showActionDialog(singleAppSelectorPreferences.selectedAppPackageName, ClearPortOptionsAction(this))
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops every stream started by the resume path and by state handling, so nothing keeps
        // updating a paused view.
        cancelStatsSubscription()
        cancelVpnStateSubscription()
        cancelConnectionInfoSubscription()
        subscriptions.clear()
        disposables.clear()

        seedSubscription?.unsubscribe()
        seedSubscription = null
    }

    override fun onResume() {
        super.onResume()
        observeVpnState()
        updateLocationView()
        validateSession()
    }

    @SuppressLint("CheckResult")
    fun initView() {
        // Called after permission is granted and for a pending startup connection; the provider
        // status is read on the io thread and handled on the main thread.
        authorizationService.observeProviderStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(LoginSessionConsumer(this), LoginErrorConsumer2)
    }

    private fun handlePermissionResult(resultCode: Int) {
        when (resultCode) {
            Activity.RESULT_OK -> {
                initView()
            }
            else -> {
                logPrepareResult()
            }
        }
    }

    internal fun trackPreferenceChanges(shouldTrack: Boolean) {
        // The flag is written on a new thread; resetConnectionState passes false here.
        val sub = preferenceChangeTrackerRepository.saveHasChanges(shouldTrack)
                .subscribeOn(Schedulers.newThread())
                .subscribe(NoOpAction, ErrorLogConsumer)
        disposables.add(sub)
    }

    internal fun disconnectVpn(clear: Boolean) {
        // The disconnecting flag is set before the SDK call; once the SDK disconnects, a reset
        // completable built from this presenter runs before the logout action.
        deviceInfo.disconnecting = true
        if (clear) {
            view.clearList()
        }
        disposables.add(
                IpvApplication.vpnSdk.disconnect()
                        .toSingle()
                        .flatMapCompletable(ConnectionResetMapper(this))
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(LogoutAction, LogoutErrorConsumer)
        )
    }

    override fun setViewState(stateBundle: ViewState) {
        analyticsService.logScreen("QuickConnect")
        // All six view listeners are bound again each time state is applied, and clearing
        // reconnectPrompted lets a later auth failure prompt once more.
        val strongReference = view
        strongReference.setFooterClickListener(createDisconnectClickListener())
        strongReference.setSearchClickListener(createDisconnectListener())
        strongReference.setConnectClickListener(createCountryClickListener())
        strongReference.setCountryClickListener(createRefreshClickListener())
        strongReference.setDisconnectClickListener(createLocationClickListener())
        strongReference.setRefreshClickListener(createQuickConnectListener())
        reconnectPrompted = false

        if (!view.isConnected()) {
            autoConnectIfNeeded()
        }
        // Token refresh observation starts whether or not the view reports a connection.
        observeAuthorization()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            VPN_REQUEST_CODE -> {
                handlePermissionResult(resultCode)
            }
            else -> {
                Timber.e(IllegalArgumentException(), "Unexpected request code")
            }
        }
    }

    internal fun handleVpnStateChange(state: Int) {
        // The SDK token is read on every change but compared only in state 3, to detect an auth
        // failure; state values other than 0 to 3 change nothing.
        val error = IpvApplication.vpnSdk.getToken()
        when(state) {
            0 -> {
                resetConnectionState()
                // After an auth-failure prompt, the idle icon and stats polling are held back
                // until setViewState clears the flag.
                if (!reconnectPrompted) {
                    view.setFavorite(true)
                    view.setIconRes(state)
                    startStatsPolling()
                }
            }
            1 -> {
                view.setFavorite(false)
                view.setTitleRes(R.string.geo_location_label_connecting)
                view.setIconRes(state)
            }
            2 -> {
                view.setFavorite(false)
                // Bandwidth sampling starts here and stops in resetConnectionState, which states 0
                // and 3 both call.
                connectionData.start()
                // connectedIp must be set in this state, or
                // the !! throws.
                val countryCode = vpnConnectionHelper.connectedCountryCode
                val city = vpnConnectionHelper.connectedCity
                // The country code becomes a country name only when it is present; otherwise null
                // is passed to the format string.
                val location = context.getString(R.string.quick_connect_label_geo_city_country_format, city, countryCode?.let { CountryNameResolver.countryName(it) })
                view.showMessageDialog(location, vpnConnectionHelper.connectedIp!!)
                updateLocationView()
                observeConnectionInfo()
                checkPendingChanges()

                view.setIconRes(state)
                view.showEmpty()
            }
            3 -> {
                // The VPN is disconnected first, and the retry dialog is shown whether that
                // disconnect succeeds or fails.
                if (error == context.getString(R.string.vpn_api_state_auth_failed) && !reconnectPrompted) {
                    Timber.i("User might have changed his credentials")
                    reconnectPrompted = true
                    vpnApi.disconnect().subscribe({
                        showConfirmDialog()
                    }, {
                        Timber.e(it)
                        showConfirmDialog()
                    })
                }
                // Runs for every state 3, whether or not a prompt was shown.
                resetConnectionState()
            }
        }
    }
}
