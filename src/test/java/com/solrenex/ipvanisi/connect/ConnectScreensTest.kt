/*
 * Drives the logged-in phone app's connect flows under Robolectric on a tall screen, against
 * AppHost's local server with EngineHost running the VPN engine. It covers the dashboard and its
 * pickers, the server list's search, filters and sheet, the problem dialogs, and connections made
 * when the app starts. Each test logs in through the launcher and then steps the app, either with
 * AppHost's settle alone or with until, which alternates settle with engine.settle on the worker
 * executor until a condition holds or 20 seconds pass. Screens started for a result are played by
 * hand in startedForResult, and tapToConnect swaps RxJava's io scheduler for trampoline while a
 * dialog's connect is tapped.
 */
package com.solrenex.ipvanisi.connect

import android.app.Activity
import android.app.Dialog
import android.app.NotificationManager
import android.content.DialogInterface
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.vpn.EngineHost
import app.vpn.state.VpnControllerImpl
import com.google.android.material.navigation.NavigationView
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.ComponentImpl
import com.solrenex.ipvanisi.widget.WidgetConnectReceiver
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.VpnStatus
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowVpnService

/**
 * The phone's connect screens from the launcher, logged in with the stand-in's account, on the
 * engine stand-ins: the dashboard, the location choice, the server list with its prompt, sheet and
 * filters, the problem dialogs and the connection made on start. A tall screen shows every row.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h1400dp")
class ConnectScreensTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    private lateinit var engine: EngineHost
    /**
     * This is the executor of a newly made VpnControllerImpl; until hands it to engine.settle so
     * the work queued on it runs between checks.
     */
    private val worker = VpnControllerImpl(AppHost.app).executor
    private lateinit var mainController: ActivityController<Activity>
    /**
     * Reads through the controller each time, so it follows mainController after a relaunch or a
     * restart.
     */
    private val main get() = mainController.get()
    private val sdk get() = IpvApplication.vpnSdk
    /**
     * Opens the default preferences file, named packageName plus _preferences, in mode 0, which is
     * Android's MODE_PRIVATE.
     */
    private val prefs get() = AppHost.app.getSharedPreferences(AppHost.app.packageName + "_preferences", 0)

    @Before
    fun setUp() {
        // Each start of the app has its own local broadcasts, as each process has on a device: an
        // earlier test's VPN connector must not take this one's revoke.
        LocalBroadcastManager::class.java.getDeclaredField("mInstance").apply { isAccessible = true }.set(null, null)
        engine = EngineHost(AppHost.app)
    }

    /** Launches the app and logs in as a new user would, skipping the introduction. */
    private fun logIn(user: String = AppHost.USER, password: String = AppHost.PASSWORD) {
        mainController = AppHost.launch()
        type(main, R.id.fragment_login_edit_text_username, user)
        type(main, R.id.fragment_login_edit_text_password, password)
        click(main, R.id.fragment_login_button_login, 3000)
        // The smaller settle argument is enough for the skip, which does not wait on the server.
        click(main, R.id.skipButton, 500)
    }

    /** Lets the app, the SDK's worker and the engine services it started work until [done] holds. */
    private fun until(what: String, done: () -> Boolean) {
        // The deadline is 20000 ms from now; once it passes, check throws with the name of the
        // condition being awaited.
        val end = System.currentTimeMillis() + 20000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out waiting until $what" }
            // The app and the engine are stepped in turn each round, so work that either side
            // posts for the other is picked up in the next round.
            settle(100)
            engine.settle(worker)
        }
        // A last settle after the condition holds lets the screen catch up before the asserts read
        // it.
        settle(300)
    }

    private fun untilConnected() = until("connected") { sdk.isConnected }

    /**
     * State 0 is what the tests treat as disconnected, and every disconnect assert in this class
     * checks for it.
     */
    private fun untilDisconnected() = until("disconnected") { sdk.getConnectionState() == 0 }

    /**
     * Walks lazily through root and then each child's subtree in child order, depth first, so the
     * lists built from it keep the order of the view tree.
     */
    private fun views(root: View): Sequence<View> =
            sequenceOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } } ?: emptySequence())

    /**
     * Only views that are shown and have the id are read, so hidden rows are left out; each one is
     * cast to TextView.
     */
    private fun texts(root: View, id: Int) = views(root).filter { it.id == id && it.isShown }.map { (it as TextView).text.toString() }.toList()

    private fun text(id: Int) = main.findViewById<TextView>(id).text.toString()

    /** Taps the list row (or its view [id]) that shows a text starting with [label]. */
    private fun tap(root: View, label: String, id: Int = 0) {
        // first throws if no shown text starts with the label, and the prefix match lets "Berlin"
        // find "Berlin, Germany".
        var row = views(root).first { it is TextView && it.isShown && it.text.startsWith(label) }
        // Climbs from the text to the nearest ancestor with a click listener, and that ancestor is
        // taken as the row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        (if (id == 0) row else row.findViewById(id)).performClick()
        settle(1000)
    }

    private fun openDrawerItem(item: Int) {
        // Runs the drawer item's action through the menu directly, without opening the drawer.
        main.findViewById<NavigationView>(R.id.activity_main_navigation).menu.performIdentifierAction(item, 0)
        settle(1500)
    }

    /**
     * Only a dialog that is still showing counts, so a closed dialog reads as null.
     */
    private fun dialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    private fun dialogTexts(id: Int) = texts(dialog()!!.window!!.decorView, id)

    private fun pressDialogButton(which: Int) {
        (dialog() as AlertDialog).getButton(which).performClick()
        settle(500)
    }

    /** Android's part for a screen started for a result: the caller stops, gets the result, resumes. */
    private fun startedForResult(caller: ActivityController<out Activity>, choose: (ActivityController<Activity>) -> Unit) {
        // The !! means the caller must just have started an activity for a result.
        val request = shadowOf(caller.get()).nextStartedActivityForResult!!
        caller.pause().stop()
        // The child is started from the captured intent and handed to choose, and its result code
        // and data are then delivered to the caller as Android would deliver them.
        val child = AppHost.start<Activity>(request.intent)
        choose(child)
        val result = shadowOf(child.get())
        shadowOf(caller.get()).receiveResult(request.intent, result.resultCode, result.resultIntent)
        child.pause().stop().destroy()
        // The caller resumes only after the child is destroyed, matching the order the parent's
        // doc gives.
        caller.restart().start().resume()
        settle(1000)
    }

    /** Opens the dashboard's picker [row] and taps the option that starts with [label]. */
    private fun choose(row: Int, label: String) {
        click(main, row)
        // The picker opens as its own activity for a result, and the option tapped there returns
        // to the dashboard.
        startedForResult(mainController) { tap(it.get().window.decorView, label) }
    }

    /**
     * Taps a dialog's connect. The dialog closes as it starts the connect, and its closing cancels
     * what it started; on a device the connect's worker runs first, as it does here.
     */
    private fun tapToConnect(tap: () -> Unit) {
        // Trampoline runs io work at once on the calling thread, so the connect's work is done
        // inside tap before the dialog's closing can cancel it.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        try {
            tap()
        } finally {
            // The handler is cleared even if tap throws, so later io work goes back to the normal
            // scheduler.
            RxJavaPlugins.setIoSchedulerHandler(null)
        }
    }

    private fun connectedServer() = sdk.vpnConfig.name

    private fun notification(id: Int) =
            shadowOf(AppHost.app.getSystemService(NotificationManager::class.java)).getNotification(id)

    @Test
    fun connectGoesToTheNearestCountryAndDisconnectEndsIt() {
        logIn()
        assertEquals("Disconnected", text(R.id.view_dashboard_connection_status_text))
        assertEquals("127.0.0.1", text(R.id.view_dashboard_ip_address_text))
        assertEquals("Amsterdam, Netherlands", text(R.id.view_dashboard_location_text))

        click(main, R.id.view_dashboard_connect_button_connect)
        untilConnected()
        // With no location chosen, the test expects the connect to pick NL, the country of the
        // location shown while disconnected.
        assertEquals("NL", sdk.vpnConfig.countryCode)
        assertEquals("Connected", text(R.id.view_dashboard_connection_status_text))
        // Once connected, the IP field shows the address from the SDK's VPN config rather than
        // 127.0.0.1.
        assertEquals(sdk.vpnConfig.ipAddress, text(R.id.view_dashboard_ip_address_text))
        assertEquals(connectedServer(), text(R.id.view_dashboard_server_text))
        assertEquals("00:00", text(R.id.view_dashboard_time_text))
        // The stand-in engine's second count adds 2048 bytes up and 6144 down, shown in bits.
        assertEquals("16.4 kb", text(R.id.view_dashboard_up_bytes_text))
        // 6144 bytes × 8 = 49 152 bits, shown as 49.2 kb, just as 2048 × 8 = 16 384 bits is shown
        // as 16.4 kb above.
        assertEquals("49.2 kb", text(R.id.view_dashboard_down_bytes_text))
        assertEquals("Connected to Amsterdam, Netherlands",
                notification(1).extras.getCharSequence("android.title").toString())

        click(main, R.id.view_dashboard_connect_button_disconnect)
        untilDisconnected()
        assertEquals(0, sdk.getConnectionState())
        assertEquals("Disconnected", text(R.id.view_dashboard_connection_status_text))
        assertEquals("127.0.0.1", text(R.id.view_dashboard_ip_address_text))
        // Disconnecting removes notification 1.
        assertNull(notification(1))
    }

    @Test
    fun revokingTheVpnPermissionDisconnectsAndLeavesTheRevokedNotice() {
        logIn()
        click(main, R.id.view_dashboard_connect_button_connect)
        untilConnected()
        // Calls the VPN service's onRevoke directly, the callback Android makes when the VPN
        // permission is taken away.
        engine.openVpn.get().onRevoke()
        untilDisconnected()
        assertEquals("Disconnected", text(R.id.view_dashboard_connection_status_text))
        assertNull(notification(1))
        // The revoked notice is a separate notification, id 3, which stays after notification 1 is
        // gone.
        assertEquals(AppHost.app.getString(R.string.vpn_revoked_permissions_notification_label_title),
                notification(3).extras.getCharSequence("android.text").toString())
    }

    @Test
    fun aChosenCountryAndCityAreShownAndUsedByTheNextConnect() {
        logIn()
        // The city is chosen after the country; the server picker, left untouched, still reads
        // Best available.
        choose(R.id.view_dashboard_connect_button_country, "Germany")
        assertEquals("Germany", text(R.id.view_dashboard_connect_button_country_text))
        choose(R.id.view_dashboard_connect_button_city, "Berlin")
        assertEquals("Berlin", text(R.id.view_dashboard_connect_button_city_text))
        assertEquals("Best available", text(R.id.view_dashboard_connect_button_server_text))

        click(main, R.id.view_dashboard_connect_button_connect)
        untilConnected()
        // ber-a02 is in maintenance, so Berlin's one server is chosen.
        assertEquals("ber-a01", connectedServer())
    }

    @Test
    fun theServerListSearchesAndFiltersByCountry() {
        logIn()
        openDrawerItem(R.id.drawer_item_server)
        val toolbar = main.findViewById<Toolbar>(R.id.activity_main_toolbar)
        val search = toolbar.menu.findItem(R.id.search)
        // The search item must be expanded before its SearchView takes a query; setQuery with
        // submit false only sets the text, and the assert shows that this is enough to filter the
        // list.
        search.expandActionView()
        (search.actionView as SearchView).setQuery("ber", false)
        settle(1500)
        assertEquals(listOf("Berlin, Germany"), texts(main.window.decorView, R.id.server_item_name))
        // Collapsing the search clears it, so the filters below apply to the full list.
        search.collapseActionView()
        settle(1500)

        filter(R.id.fragment_server_filter_sort_by, "City")
        // Sorted by city, the seven rows come in alphabetical order; substringBefore drops the
        // country part of each name.
        assertEquals(listOf("Amsterdam", "Berlin", "Chicago", "Frankfurt", "London", "Los Angeles", "New York"),
                texts(main.window.decorView, R.id.server_item_name).map { it.substringBefore(",") })
        filter(R.id.fragment_server_filter_country, "Germany")
        assertEquals(listOf("Berlin, Germany", "Frankfurt, Germany"), texts(main.window.decorView, R.id.server_item_name))
    }

    @Test
    fun aFilterOptionSearchListsOnlyTheMatchingOptions() {
        logIn()
        openDrawerItem(R.id.drawer_item_server)
        filter(R.id.fragment_server_filter_sort_by) { list ->
            val search = views(list.get().window.decorView).filterIsInstance<Toolbar>().first().menu.findItem(R.id.search)
            search.expandActionView()
            (search.actionView as SearchView).setQuery("Ci", false)
            settle(1500)
            // The query "Ci" leaves City as the only option listed.
            assertEquals(listOf("City"), texts(list.get().window.decorView, R.id.textListItem))
        }
    }

    /** Opens the server list's filters from its menu, picks [choice] for the filter [row] and goes back. */
    private fun filter(row: Int, choice: String) = filter(row) { tap(it.get().window.decorView, choice) }

    /** Opens the server list's filters from its menu, lets [choose] work the option list of the filter [row] and goes back. */
    private fun filter(row: Int, choose: (ActivityController<Activity>) -> Unit) {
        // The filter screen opens for a result from the list's menu, and each filter row opens
        // another screen for a result, so startedForResult is nested inside itself.
        main.findViewById<Toolbar>(R.id.activity_main_toolbar).menu.performIdentifierAction(R.id.filter, 0)
        settle(500)
        startedForResult(mainController) { filter ->
            click(filter.get(), row, 500)
            startedForResult(filter, choose)
            (filter.get() as AppCompatActivity).onSupportNavigateUp()
        }
        settle(1000)
    }

    @Test
    fun aPingFilterNoServerMeetsLeavesTheListEmptyUntilTheFiltersAreReset() {
        logIn()
        openDrawerItem(R.id.drawer_item_server)
        filter(R.id.fragment_server_filter_ping, "Below 50 ms")
        // No ping tool answers here, so every server counts as slow (750 ms).
        until("the filter leaves no server") { main.findViewById<View>(R.id.reset_filters_button).isShown }
        assertEquals(emptyList<String>(), texts(main.window.decorView, R.id.server_item_name))
        // Resetting the filters brings back all seven locations.
        click(main, R.id.reset_filters_button, 1500)
        assertEquals(7, texts(main.window.decorView, R.id.server_item_name).size)
    }

    @Test
    fun aTappedLocationAsksFirstUnlessTheUserSaidNotToAskAgain() {
        logIn()
        openDrawerItem(R.id.drawer_item_server)
        tap(main.window.decorView, "Berlin")
        assertEquals(listOf("Connect to Berlin, Germany?"), dialogTexts(R.id.dialog_fragment_connect_message))
        // Ticking do-not-ask before connecting stores PREF_CONNECTION_NANNY_ENABLED as false,
        // which the assert reads back.
        dialog()!!.findViewById<View>(R.id.dialog_fragment_do_not_ask).performClick()
        tapToConnect { dialog()!!.findViewById<View>(R.id.dialog_fragment_connect_action_positive).performClick() }
        untilConnected()
        assertEquals("ber-a01", connectedServer())
        assertFalse(prefs.getBoolean("PREF_CONNECTION_NANNY_ENABLED", true))

        openDrawerItem(R.id.drawer_item_server)
        // The second tap reconnects with no prompt, since asking is now turned off.
        tap(main.window.decorView, "Amsterdam")
        until("reconnected to Amsterdam") { sdk.isConnected && sdk.vpnConfig.countryCode == "NL" }
        assertNull(dialog())
        assertEquals("NL", sdk.vpnConfig.countryCode)
        // State 2 is what the tests expect once the connection is made.
        assertEquals(2, sdk.getConnectionState())
    }

    @Test
    fun theSheetListsTheAvailableServersOfALocationAndConnectsToTheTappedOne() {
        logIn()
        openDrawerItem(R.id.drawer_item_server)
        // Tapping the row's count opens the sheet of that location's servers instead of
        // connecting.
        tap(main.window.decorView, "Berlin", R.id.server_item_count)
        // ber-a02 is in maintenance.
        assertEquals(listOf("ber-a01"), dialogTexts(R.id.server_sub_item_name))
        // Cancelling closes the sheet without connecting.
        dialog()!!.cancel()
        settle(500)
        tap(main.window.decorView, "Frankfurt", R.id.server_item_count)
        assertEquals(listOf("fra-a01", "fra-a02", "fra-a03"), dialogTexts(R.id.server_sub_item_name))
        tapToConnect { tap(dialog()!!.window!!.decorView, "fra-a03") }
        until("connected to fra-a03") { sdk.isConnected }
        assertEquals("fra-a03", connectedServer())
        assertNull(dialog())
        // The server tapped in the sheet is saved as the user's chosen server.
        assertEquals("fra-a03", prefs.getString("PREF_USER_SELECTED_SERVER", null))
    }

    @Test
    fun aServerDueForMaintenanceWarnsFirstAndTheWarningsConnectButtonConnects() {
        logIn()
        // The provider scheduled fra-a03's maintenance within the hour.
        SQLiteDatabase.openDatabase(AppHost.app.getDatabasePath("vpnsdk_db").path, null, 0).use {
            it.execSQL("UPDATE server_status_table SET server_status_table_scheduled = ? WHERE server_status_table_server_name = ?",
                    arrayOf<Any>(System.currentTimeMillis() / 1000 + 3600, "fra-a03"))
        }
        choose(R.id.view_dashboard_connect_button_country, "Germany")
        choose(R.id.view_dashboard_connect_button_city, "Frankfurt")
        choose(R.id.view_dashboard_connect_button_server, "fra-a03")
        // The session check runs off the main thread, and the maintenance check after it.
        click(main, R.id.view_dashboard_connect_button_connect)
        val warning = AppHost.app.getString(R.string.maintenance_dialog_label_message)
        // The warning is matched by its message text and is polled for, because it appears only
        // after work done off the main thread.
        until("warned") { dialog()?.findViewById<TextView>(android.R.id.message)?.text?.toString() == warning }
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        until("connected to fra-a03") { sdk.isConnected }
        assertEquals("fra-a03", connectedServer())
        assertNull(dialog())
    }

    @Test
    fun refusingTheVpnPermissionOffersToRetry() {
        logIn()
        // A non-null prepare result makes VpnService.prepare report that consent is needed, so the
        // app starts the system's consent screen for a result.
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        click(main, R.id.view_dashboard_connect_button_connect)
        val prepare = shadowOf(main).nextStartedActivityForResult
        assertEquals("android.net.vpn.PREPARE", prepare.intent.action)
        // Cancelling the consent screen must leave the app disconnected and show a retry dialog.
        shadowOf(main).receiveResult(prepare.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertEquals(listOf("VPN permission revoked"), dialogTexts(R.id.alertTitle))
        assertEquals(0, sdk.getConnectionState())

        // A null prepare result means consent has been given, so the retry connects.
        ShadowVpnService.setPrepareResult(null)
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        untilConnected()
    }

    @Test
    fun aRefusedVpnLoginAsksToRetryAndAPasswordChangedAtTheProviderLogsOut() {
        AppHost.server.addAccount("changed@example.test", "old-password", 2, 2, AppHost.subscriptionEnd)
        logIn("changed@example.test", "old-password")
        click(main, R.id.view_dashboard_connect_button_connect)
        untilConnected()
        // Registering the same account again with a new password plays the password change at the
        // provider that the test name describes.
        AppHost.server.addAccount("changed@example.test", "new-password", 2, 2, AppHost.subscriptionEnd)
        // The engine reports that the VPN server refused the login.
        VpnStatus::class.java.getDeclaredMethod("updateStateString", String::class.java, String::class.java,
                Int::class.java, ConnectionStatus::class.java).apply { isAccessible = true }
                .invoke(null, "AUTH_FAILED", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        until("the retry is offered") { dialog() != null }
        assertEquals(0, sdk.getConnectionState())
        assertEquals(listOf("Connection failed"), dialogTexts(R.id.alertTitle))

        // The retry logs in with the old password, which the server now refuses, so the app goes
        // back to its login screen with an Authentication failed dialog.
        pressDialogButton(DialogInterface.BUTTON_POSITIVE)
        until("the login shows") { main.findViewById<View>(R.id.fragment_login_button_login)?.isShown == true }
        assertEquals(listOf("Authentication failed"), dialogTexts(R.id.alertTitle))
    }

    @Test
    fun withStartupModeLastServerANewStartReconnectsToIt() {
        logIn()
        click(main, R.id.view_dashboard_connect_button_connect)
        untilConnected()
        val last = connectedServer()
        openDrawerItem(R.id.drawer_item_settings)
        // The last radio button sets the startup mode to reconnect to the last server on start.
        click(main, R.id.lastRadioButton, 500)
        openDrawerItem(R.id.drawer_item_quick_connect)
        click(main, R.id.view_dashboard_connect_button_disconnect)
        untilDisconnected()
        assertEquals(0, sdk.getConnectionState())
        // The activity is destroyed before the graph is rebuilt, as it would be before a new
        // process starts.
        mainController.pause().stop().destroy()

        // A new start: a new graph, then the launcher.
        IpvApplication.appComponent = ComponentImpl.builder().appModule(AppModule(AppHost.app)).build()
        mainController = AppHost.launch()
        // No connect is tapped here; the connection comes from the startup mode alone.
        untilConnected()
        assertEquals(2, sdk.getConnectionState())
        assertEquals(last, connectedServer())
    }

    @Test
    fun aConnectionTheWidgetLeftPendingIsMadeWhenTheAppOpens() {
        logIn()
        mainController.pause().stop().destroy()
        ShadowVpnService.setPrepareResult(Intent("android.net.vpn.PREPARE"))
        // The widget's broadcast, whose ConnectionTag extra names the widget, reaches
        // WidgetConnectReceiver while no activity is running; since consent is needed, an activity
        // is started to ask for it.
        AppHost.app.sendBroadcast(Intent(AppHost.app, WidgetConnectReceiver::class.java)
                .setAction(WidgetConnectReceiver.ACTION_CONNECT).putExtra("ConnectionTag", "ConnectionWidget"))
        // AppHost.next returns the activity the receiver started, and !! fails the test if none
        // was started.
        mainController = AppHost.next()!!
        val prepare = shadowOf(main).nextStartedActivityForResult
        ShadowVpnService.setPrepareResult(null)
        // Granting consent lets the pending connection go ahead.
        shadowOf(main).receiveResult(prepare.intent, Activity.RESULT_OK, null)
        untilConnected()
        assertEquals(2, sdk.getConnectionState())
        assertEquals("Connected", text(R.id.view_dashboard_connection_status_text))
    }
}
