/*
 * Provides a Quick Settings tile that mirrors and toggles the VPN connection. Once the dependency
 * graph has injected the fields in onCreate, updateTileState reads the SDK's connection state and
 * marks the tile active or inactive. It runs again whenever the tile is added or starts listening.
 * A tap branches on login state: a logged-in user whose VPN is not yet prepared is sent into the
 * app with a pending connection flagged, a logged-in user with a prepared VPN has the connection
 * toggled directly, and anyone else gets the app's launcher screen. Phones and TVs open different
 * main activities.
 */
package com.solrenex.ipvanisi.widget

import android.annotation.TargetApi
import android.content.Intent
import android.os.Build
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import app.vpn.model3.ConnectionState
import app.subscription.Subscriber
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.StartupState
import com.solrenex.ipvanisi.activity.ActivityMain
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import com.solrenex.ipvanisi.tv.activity.ActivityMainTv
import com.solrenex.ipvanisi.util.isTelevision
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper
import javax.inject.Inject

@TargetApi(Build.VERSION_CODES.N)
class QuickSettingsTile : TileService() {

    @Inject lateinit var vpnConnectionHelper: VpnConnectionHelper
    @Inject lateinit var authorizationService: LoginInteractor
    @Inject lateinit var applicationConfiguration: StartupState
    @Inject lateinit var analyticsService: AnalyticsTracker

    private var subscription: Subscriber<ConnectionState>? = null

    override fun onCreate() {
        super.onCreate()
        // Injection must come before updateTileState and any click, because the lateinit fields
        // throw if they are read earlier.
        IpvApplication.getAppComponent().inject(this)
        updateTileState()
    }

    override fun onDestroy() {
        super.onDestroy()
        subscription?.unsubscribe()
    }

    override fun onStartListening() {
        super.onStartListening()

        updateTileState()
    }

    override fun onTileAdded() {
        updateTileState()
    }

    private fun updateTileState() {
        // The tile object is only available while the service is bound to it; without one there is
        // nothing to update.
        val qsTile = qsTile ?: return

        val label = applicationContext.getString(R.string.app_name)

        val connectionState = IpvApplication.getVpnSdk().getConnectionState()
        // States 1 and 2 show the tile as active
        val state = when (connectionState) {
            1,
            2 -> Tile.STATE_ACTIVE
            else -> Tile.STATE_INACTIVE
        }

        qsTile.state = state
        qsTile.label = label
        qsTile.updateTile()
    }

    override fun onClick() {
        super.onClick()

        val state = authorizationService.getLoginState()

        if (state == LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN && !IpvApplication.getVpnSdk().isPrepared()) {
            // Open the app and let it make the pending connection
            val intent: Intent
            if (!isTelevision(applicationContext)) {
                intent = Intent(this, ActivityMain::class.java)
            } else {
                intent = Intent(this, ActivityMainTv::class.java)
            }
            // The flag is set before the activity starts, so the app finds it when it comes up.
            applicationConfiguration.setPendingServerConnection(true)
            // A tile service is not an activity, so starting one needs FLAG_ACTIVITY_NEW_TASK.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            startActivityAndCollapse(intent)
        } else if (state == LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN) {
            // With the user logged in and the VPN prepared, the tap flips the connection,
            // connecting when it is down and disconnecting when it is up.
            if (!IpvApplication.getVpnSdk().isConnected) {
                analyticsService.logScreen("QuickTile")
                vpnConnectionHelper.connectVpn(applicationContext)
            } else {
                analyticsService.setUserId("QuickTile")
                vpnConnectionHelper.disconnectVpn()
            }
        } else {
            val intent: Intent
            if (!isTelevision(applicationContext)) {
                intent = Intent(this, ActivityMain::class.java)
            } else {
                intent = Intent(this, ActivityMainTv::class.java)
            }
            intent.action = Intent.ACTION_MAIN
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            startActivityAndCollapse(intent)
        }
    }
}
