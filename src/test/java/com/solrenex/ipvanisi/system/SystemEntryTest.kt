/*
 * Exercises the entry points that Android calls directly, under Robolectric: the Quick Settings
 * tile service, the home-screen widget provider and its receivers, the VPN notification and its
 * action, the switch, connectivity and boot broadcasts, the dynamic launcher shortcut, the
 * android-job periodic jobs and the upgrade paths for credentials, settings and database. Most
 * tests log in first, which also creates the EngineHost that until() drives, and then poll until()
 * on the SDK's connection state, a notification or a flag. Between checks, until() lets the app
 * and the engines run. Results are read from the SDK on IpvApplication, the shadowed notification
 * and widget managers, and the queue of started activities.
 */
package com.solrenex.ipvanisi.system

import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.ShortcutManager
import android.database.sqlite.SQLiteDatabase
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.preference.PreferenceManager
import android.service.quicksettings.Tile
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.vpn.EngineHost
import app.vpn.state.VpnControllerImpl
import com.evernote.android.job.Job
import com.evernote.android.job.JobManager
import com.evernote.android.job.JobProxy
import com.evernote.android.job.JobRequest
import com.evernote.android.job.util.JobCat
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.app
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivityMain
import com.solrenex.ipvanisi.activity.ActivitySelection
import com.solrenex.ipvanisi.di.ApiCallFactory
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.CredentialRepositoryFactory
import com.solrenex.ipvanisi.di.DatabaseFactory
import com.solrenex.ipvanisi.di.MigrationManagerFactory
import com.solrenex.ipvanisi.di.UserAreaPreferencesFactory
import com.solrenex.ipvanisi.fragment.ServerListFragment
import com.solrenex.ipvanisi.receiver.SwitchReceiver
import com.solrenex.ipvanisi.settings.IpvanishStartupSetting
import com.solrenex.ipvanisi.settings.SharedPrefsVpnController
import com.solrenex.ipvanisi.widget.QuickSettingsTile
import com.solrenex.ipvanisi.widget.WidgetBasic
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowShortcutManager
import org.robolectric.shadows.ShadowVpnService
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * What Android starts rather than a screen: the Quick Settings tile, the home-screen widget, the
 * VPN notification, the switch-server broadcast, the insecure Wi-Fi warning, the launcher
 * shortcut, start on boot, the periodic jobs and the upgrade migrations. Each runs from the app as
 * IpvApplication built it; the test plays Android's part (binding the tile, placing the widget,
 * sending the broadcasts, reporting networks, running the jobs) and the VPN engines run on the
 * stand-ins (EngineHost).
 */
@RunWith(RobolectricTestRunner::class)
class SystemEntryTest {
    companion object {
        /**
         * JUnit's BeforeClass needs a static method; AppHost.startServer runs once before any test
         * of the class.
         */
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    /**
     * The executor of a VpnControllerImpl built for the app, handed to engine.settle in each round
     * of until().
     */
    private val worker = VpnControllerImpl(app).executor
    /**
     * Null until login() runs, so until() skips the engines in tests that never log in.
     */
    private var engine: EngineHost? = null
    /**
     * These are getters rather than stored values, so each read sees the current SDK, the current
     * notification shadow and the default preferences.
     */
    private val sdk get() = IpvApplication.vpnSdk
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val settings get() = SharedPrefsVpnController(PreferenceManager.getDefaultSharedPreferences(app))

    /** Launches the app and logs in (by default with the stand-in's account); the VPN engines stand by. */
    private fun login(user: String = AppHost.USER, password: String = AppHost.PASSWORD): Activity {
        val main = AppHost.launch<Activity>().get()
        AppHost.type(main, R.id.fragment_login_edit_text_username, user)
        AppHost.type(main, R.id.fragment_login_edit_text_password, password)
        AppHost.click(main, R.id.fragment_login_button_login, 3000)
        // The engine host is created only after the login click.
        engine = EngineHost(app)
        return main
    }

    /** Lets the app and (unless [engines] is false) the VPN engines work until [done] holds. */
    private fun until(what: String, engines: Boolean = true, done: () -> Boolean) {
        // Sets a 20-second deadline; done is checked first, so a condition that already holds
        // returns at once with no wait.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            // check throws IllegalStateException naming the awaited state, so a hang fails the
            // test instead of blocking it.
            check(System.currentTimeMillis() < end) { "timed out waiting until $what" }
            settle(100)
            // After each 100 ms settle, the engines run on the worker executor when they are
            // wanted and exist.
            if (engines) engine?.settle(worker)
        }
    }

    /**
     * Title of the notification with id 1, or null when none is posted; the tests treat that id as
     * the VPN notification.
     */
    private fun vpnTitle(): String? = notifications.getNotification(1)?.extras?.getCharSequence(Notification.EXTRA_TITLE)?.toString()

    private fun startedActivity(): Intent? = shadowOf(app).nextStartedActivity

    @Test
    fun tileClickConnectsASecondClickDisconnectsAndTheTileFollows() {
        login()
        // Builds and creates the tile service as the system would; its tile starts inactive while
        // disconnected.
        val tile = Robolectric.buildService(QuickSettingsTile::class.java).create().get()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)

        tile.onClick()
        until("connected") { sdk.isConnected }
        // The tile state is read after onStartListening, which the system calls when the panel
        // opens.
        tile.onStartListening()
        assertEquals(Tile.STATE_ACTIVE, tile.qsTile.state)

        tile.onClick()
        until("disconnected") { sdk.getConnectionState() == 0 }
        tile.onStartListening()
        assertEquals(Tile.STATE_INACTIVE, tile.qsTile.state)
    }

    @Test
    fun tileOpensTheAppWhenLoggedOutAndLeavesAPendingConnectionWhenTheVpnIsNotPrepared() {
        val tile = Robolectric.buildService(QuickSettingsTile::class.java).create().get()
        // Before any login, a click starts the main activity as a launcher intent instead of
        // connecting.
        tile.onClick()
        val launcher = startedActivity()!!
        assertEquals(ActivityMain::class.java.name, launcher.component!!.className)
        assertTrue(launcher.hasCategory(Intent.CATEGORY_LAUNCHER))

        login()
        // A non-null prepare result means VPN consent is still needed; the click then opens the
        // main activity and sets pendingServerConnection instead of connecting.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        tile.onClick()
        settle()
        assertEquals(ActivityMain::class.java.name, startedActivity()!!.component!!.className)
        assertTrue(IpvApplication.getInstance().appInitializer.pendingServerConnection)
        assertFalse(sdk.isConnected)
    }

    @Test
    fun widgetShowsTheCountryItsButtonConnectsAndDisconnectsAndItsLabelOpensTheSelection() {
        login()
        val widgets = shadowOf(AppWidgetManager.getInstance(app))
        val provider = ComponentName(app, WidgetBasic::class.java)
        // Binds widget id 5 to the provider so that the shadow manager keeps the widget's views
        // under that id.
        widgets.bindAppWidgetId(5, provider)
        // The launcher asks a newly placed widget for its first update.
        app.sendBroadcast(Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE).setComponent(provider)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, intArrayOf(5)))
        settle()
        // The button is looked up again on each call, so every check reads the widget's views as
        // they stand after the latest update.
        fun button() = widgets.getViewFor(5).findViewById<Button>(R.id.widget_basic_button_connect_large)
        assertEquals("Netherlands", widgets.getViewFor(5).findViewById<TextView>(R.id.widget_basic_selected_country).text)
        assertEquals(app.getString(R.string.widget_basic_button_off), button().text)

        button().performClick()
        until("connected") { sdk.isConnected }
        assertEquals(app.getString(R.string.widget_basic_button_on), button().text)

        button().performClick()
        until("disconnected") { sdk.getConnectionState() == 0 }
        assertEquals(app.getString(R.string.widget_basic_button_off), button().text)

        // Clicking the country label opens the selection activity; picking a country there updates
        // the widget's label.
        widgets.getViewFor(5).findViewById<TextView>(R.id.widget_basic_selected_country).performClick()
        val picker = AppHost.next<Activity>()!!.get()
        assertTrue(picker is ActivitySelection)
        val countries = picker.findViewById<RecyclerView>(R.id.activity_selection_list)
        (0 until countries.childCount).map { countries.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.selection_activity_country_item_text).text == "United Kingdom" }.performClick()
        settle()
        assertEquals("United Kingdom", widgets.getViewFor(5).findViewById<TextView>(R.id.widget_basic_selected_country).text)
    }

    @Test
    fun widgetThatCannotConnectOpensTheAppWithAPendingConnection() {
        // Logged out: the session is not valid, so the widget leaves the connection to the app.
        app.sendBroadcast(Intent("com.solrenex.ipvanisi.widget.ACTION_CONNECT").setClassName(app, "com.solrenex.ipvanisi.widget.WidgetConnectReceiver"))
        // Engines are off because none exist without a login; the wait ends when the app marks a
        // connection as pending.
        until("the app is opened", engines = false) { IpvApplication.getInstance().appInitializer.pendingServerConnection }
        assertEquals(ActivityMain::class.java.name, startedActivity()!!.component!!.className)
        assertFalse(sdk.isConnected)
    }

    @Test
    fun notificationShowsConnectingThenTheCityAndCountryAndItsDisconnectActionDisconnects() {
        login()
        // The tile click starts the connection; the connecting title is awaited without running
        // the engines, so the state before the connection completes is seen.
        Robolectric.buildService(QuickSettingsTile::class.java).create().get().onClick()
        val connecting = app.getString(R.string.vpn_connection_notification_label_connecting)
        until("connecting is shown", engines = false) { vpnTitle() == connecting }
        until("connected") { sdk.isConnected }
        // Once connected, the title is formatted from the city and the country.
        assertEquals(app.getString(R.string.vpn_connection_notification_label_title_format, "Amsterdam", "Netherlands"), vpnTitle())

        val notification = notifications.getNotification(1)
        // The content intent opens the main activity, and sending the notification's single action
        // disconnects.
        assertEquals(ActivityMain::class.java.name, shadowOf(notification.contentIntent).savedIntent.component!!.className)
        notification.actions.single().actionIntent.send()
        until("disconnected") { sdk.getConnectionState() == 0 }
        // The notification with id 1 is removed after the disconnect.
        until("the notification is cleared", engines = false) { vpnTitle() == null }
    }

    @Test
    fun switchBroadcastConnectsToTheSelectedCountryAndCity() {
        login()
        // The user picks Frankfurt among the cities of Germany.
        val selection = AppHost.start<Activity>(ActivitySelection.createCountryIntent(app, "DE")).get()
        val cities = selection.findViewById<RecyclerView>(R.id.activity_selection_list)
        // Measuring and laying out the list at 1080 by 1920 makes the RecyclerView create its
        // rows, so Frankfurt can be found among them.
        cities.measure(0, 0)
        cities.layout(0, 0, 1080, 1920)
        (0 until cities.childCount).map { cities.getChildAt(it) }
                .single { it.findViewById<TextView>(R.id.selection_activity_city_text).text == "Frankfurt" }.performClick()
        // settle after the pick so the selection is stored before the broadcast reads it.
        settle()

        // Another app's broadcast to the receiver.
        app.sendBroadcast(Intent().setComponent(ComponentName(app, SwitchReceiver::class.java)))
        // The broadcast has no action and no extras, so Frankfurt can come only from the stored
        // selection.
        until("connected") { sdk.isConnected }
        assertEquals("Frankfurt", sdk.vpnConfig.city)
    }

    @Test
    fun insecureWifiWarningFollowsTheSettingTheNetworkAndTheVpn() {
        login()
        val manager = app.getSystemService(ConnectivityManager::class.java)
        val connectivity = shadowOf(manager)
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // The active network stays a connected Wi-Fi network for the whole test; only the
        // configured network's key management changes.
        connectivity.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        fun join(keyManagement: Int) {
            // Replaces every configured network with a single current one, whose key management
            // makes it open with NONE or secured with WPA_PSK.
            wifi.configuredNetworks.forEach { wifi.removeNetwork(it.networkId) }
            wifi.addNetwork(WifiConfiguration().apply {
                SSID = "\"cafe\""
                status = WifiConfiguration.Status.CURRENT
                allowedKeyManagement.set(keyManagement)
            })
        }
        fun networkAvailable() {
            // Calls every registered network callback as if the active network had just come up,
            // then settles for 300 ms.
            connectivity.networkCallbacks.forEach { it.onAvailable(manager.activeNetwork!!) }
            settle(300)
        }
        // The warning is posted under its own tag with id 1, apart from the VPN notification.
        fun warning() = notifications.getNotification("InsecureNetworkNotification", 1)

        join(WifiConfiguration.KeyMgmt.NONE)
        networkAvailable()
        assertNull("the warning is off by default", warning())

        settings.isDebugLogging = true // the general settings' insecure-network warning
        networkAvailable()
        assertEquals(app.getString(R.string.insecure_wifi_notification_label_title),
                warning()!!.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals(ActivityMain::class.java.name, shadowOf(warning()!!.contentIntent).savedIntent.component!!.className)

        join(WifiConfiguration.KeyMgmt.WPA_PSK)
        // Here a connectivity broadcast, not a callback, makes the app check the network again.
        app.sendBroadcast(Intent(ConnectivityManager.CONNECTIVITY_ACTION).setPackage(app.packageName))
        settle(300)
        assertNull("a secured network clears it", warning())

        join(WifiConfiguration.KeyMgmt.NONE)
        networkAvailable()
        Robolectric.buildService(QuickSettingsTile::class.java).create().get().onClick()
        until("connected") { sdk.isConnected }
        // The callbacks run again once the VPN is connected, and with the VPN up the warning is
        // removed.
        networkAvailable() // the VPN's network
        assertNull("the VPN clears it", warning())
    }

    /** As on a device, a disabled shortcut is no longer a dynamic one (Robolectric's only moves pinned ones). */
    @Implements(ShortcutManager::class)
    class DeviceShortcutManager : ShadowShortcutManager() {
        @Implementation
        override fun disableShortcuts(shortcutIds: List<String>) {
            // The parent marks the shortcuts disabled first; they are then dropped from the
            // dynamic list, which the logout check reads.
            super.disableShortcuts(shortcutIds)
            removeDynamicShortcuts(shortcutIds)
        }
    }

    @Test
    @Config(shadows = [DeviceShortcutManager::class])
    fun shortcutIsEnabledAtLoginOpensTheServerListAndIsDisabledAtLogout() {
        val shortcuts = app.getSystemService(ShortcutManager::class.java)
        // There is no dynamic shortcut before login, and login adds exactly one, enabled.
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
        login()
        val shortcut = shortcuts.dynamicShortcuts.single()
        assertTrue(shortcut.isEnabled)

        // Starting the shortcut's intent opens the main activity holding only the server list
        // fragment.
        val main = AppHost.start<FragmentActivity>(shortcut.intent!!).get()
        assertTrue(main.supportFragmentManager.fragments.single() is ServerListFragment)

        // Logout goes through the menu and a confirm dialog, and the check follows a 2000 ms
        // settle.
        shadowOf(main).clickMenuItem(R.id.logout)
        settle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        settle(2000)
        assertTrue(shortcuts.dynamicShortcuts.isEmpty())
    }

    @Test
    fun bootOpensTheAppOnlyWithStartOnBootOn() {
        fun boot(): Intent? {
            // The boot broadcast is limited to the app's package; the function returns the
            // activity it started, or null.
            app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.packageName))
            settle(300)
            return startedActivity()
        }
        // Start on boot is off by default, so the first boot starts nothing.
        assertNull(boot())
        settings.isIpv6Enabled = true // the general settings' start on boot
        assertEquals(ActivityMain::class.java.name, boot()!!.component!!.className)
    }

    @Test
    fun bothJobsAreScheduledAtStartAndTheTokenJobRefreshesAnExpiringToken() {
        // android-job's JobManager is one per process: start this test's app as a new process would.
        JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        // onCreate runs again on the live application, so the jobs are scheduled with the new
        // JobManager.
        IpvApplication.getInstance().onCreate()
        // Requests are keyed by tag; if two shared a tag, only the last would be kept.
        val requests = JobManager.instance().allJobRequests.associateBy { it.tag }
        assertEquals(setOf("ServerListJob", "TokenRefreshJob"), requests.keys)
        // The server list job runs every 12 hours and the token job every 21 hours, both only on a
        // connected network.
        assertEquals(TimeUnit.HOURS.toMillis(12), requests.getValue("ServerListJob").intervalMs)
        assertEquals(TimeUnit.HOURS.toMillis(21), requests.getValue("TokenRefreshJob").intervalMs)
        assertTrue(requests.values.all { it.requiredNetworkType() == JobRequest.NetworkType.CONNECTED })

        login()
        // The SDK settings after login, kept to compare the token once the job has run.
        val session = sdk.settings
        // Two days later the token has less than 72 hours left: the job's run refreshes it.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putLong("vpn:auth:access_expire_epoch", System.currentTimeMillis() / 1000 + 3600).commit()
        // The expiry is stored in epoch seconds, hence the division by 1000; an expiry an hour
        // ahead makes the token count as not valid.
        assertFalse(sdk.isAccessTokenValid())
        // What the platform job service does when the scheduler starts the job.
        val job = JobProxy.Common(app, JobCat("test"), requests.getValue("TokenRefreshJob").jobId)
        // Finds the pending request for the job's id and runs the job, returning its result.
        assertEquals(Job.Result.SUCCESS, job.executeJobRequest(job.getPendingRequest(true, true)!!, null))
        settle()
        // After the run, the access token differs from the one kept and is valid.
        assertNotEquals(session.accessToken, sdk.settings.accessToken)
        assertTrue(sdk.isAccessTokenValid())
    }

    @Test
    fun theTokenJobReportsAFailureWhenTheProviderRefusesTheRefresh() {
        // Same JobManager reset and job scheduling as the previous test.
        JobManager::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)
        IpvApplication.getInstance().onCreate()
        // The account first exists with its old password, so the login succeeds.
        AppHost.server.addAccount("moved@example.test", "old-password", 2, 2, AppHost.subscriptionEnd)
        login("moved@example.test", "old-password")
        // The password changed at the provider, which ended the session close to its expiry: the
        // refresh and the new login are refused.
        AppHost.server.addAccount("moved@example.test", "new-password", 2, 2, AppHost.subscriptionEnd)
        // The stored token is replaced and its expiry set an hour ahead, so the job's run has to
        // refresh it.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putString("vpn:auth:access_token", "ended")
                .putLong("vpn:auth:access_expire_epoch", System.currentTimeMillis() / 1000 + 3600).commit()
        // The job is found by its tag; single fails unless exactly one request carries it.
        val job = JobProxy.Common(app, JobCat("test"), JobManager.instance().getAllJobRequestsForTag("TokenRefreshJob").single().jobId)
        assertEquals(Job.Result.FAILURE, job.executeJobRequest(job.getPendingRequest(true, true)!!, null))
    }

    @Test
    fun anUpgradedInstallReadsItsOldCredentialsFileAndMigratesItsSettingsAndDatabase() {
        // An install of the older version kept its credentials in a file; the app's credential
        // store reads them in at its first read (the home screen's legacy migration then logs in).
        val oldFile = File(app.filesDir, "credentials.json")
        // The old file holds the credentials as plain JSON.
        oldFile.writeText("{\"username\":\"${AppHost.USER}\",\"password\":\"${AppHost.PASSWORD}\"}")
        val module = AppModule(app)
        // Builds a new repository on each call, so the second read shows that the credentials were
        // kept after the file was gone.
        fun store() = CredentialRepositoryFactory.provideCredentialsRepository(module,
                UserAreaPreferencesFactory.provideUserAreaPreferences(module))
        val read = store().getCredentials().blockingGet()
        assertEquals(AppHost.USER, read.username)
        assertEquals(AppHost.PASSWORD, read.password)
        // The first read has deleted the old file.
        assertFalse(oldFile.exists())
        assertEquals(AppHost.PASSWORD, store().getCredentials().blockingGet().password)
        // No stored preference value equals the plain password.
        assertFalse("kept encrypted", UserAreaPreferencesFactory.provideUserAreaPreferences(module).all.containsValue(AppHost.PASSWORD))

        // Its settings kept no settings version; the startup migration runs at its next start.
        login()
        // A server config is stored and the store's version key removed, so initialize() treats
        // the settings as unmigrated and afterwards yields country code NL.
        settings.setServerConfig(IpvanishStartupSetting(4, null))
        PreferenceManager.getDefaultSharedPreferences(app).edit().remove("settings:store_version").commit()
        IpvApplication.getInstance().appInitializer.initialize()
        assertEquals("NL", settings.serverConfig.countryCode)

        // The app's database of an older version is rebuilt empty when it is opened.
        SQLiteDatabase.openOrCreateDatabase(app.getDatabasePath("ipv.db").apply { parentFile!!.mkdirs() }, null).use {
            // An old-version table with one row, at version 5.
            it.execSQL("CREATE TABLE ping_table (name TEXT)")
            it.execSQL("INSERT INTO ping_table VALUES ('old')")
            it.version = 5
        }
        // Opening through the app's helper raises the version from 5 to 6, after which the table
        // exists empty with the new ping column.
        ApiCallFactory.provideDatabaseHelper(module, app, DatabaseFactory.provideDatabase(module),
                MigrationManagerFactory.provideMigrationManager(module)).writableDatabase.use {
            assertEquals(6, it.version)
            it.rawQuery("SELECT * FROM ping_table", null).use { rows ->
                assertEquals(0, rows.count)
                assertTrue(rows.columnNames.contains("ping_table_ping"))
            }
        }
    }
}
