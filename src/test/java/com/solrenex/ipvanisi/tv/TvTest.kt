/*
 * Robolectric tests that start the TV build of the app from its leanback launcher intent, with the
 * device set to television mode and a server started once for the whole class. Each test finds
 * views by id or by the text they show, clicks them, and then waits by polling: awaitShown waits
 * until a view is visible, and settleVpn waits until the SDK's connection state matches. The tests
 * treat state 2 as connected and 0 as not connected. The VPN engine only advances while settleVpn
 * pumps it on the controller's executor. `screen` keeps the controller from the latest launch(),
 * so a test can pause and resume the main screen.
 */
package com.solrenex.ipvanisi.tv

import android.app.Activity
import android.app.ActivityManager
import android.app.AlertDialog
import android.app.UiModeManager
import android.content.ComponentName
import android.content.DialogInterface
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.content.res.Configuration
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.vpn.EngineHost
import app.vpn.resources.ProfileContext
import app.vpn.state.VpnControllerImpl
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.PASSWORD
import com.solrenex.ipvanisi.AppHost.USER
import com.solrenex.ipvanisi.AppHost.app
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.next
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.tv.activity.ActivityMainTv
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity
import com.solrenex.ipvanisi.ui.singleAppSelector.SingleAppSelectorActivity
import com.vallazo.presentation.feature.qr.QrContactSupportActivity
import de.blinkt.openvpn.core.ConnectionStatus
import de.blinkt.openvpn.core.OpenVPNService
import de.blinkt.openvpn.core.VpnStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowVpnService

/**
 * Android TV, from the TV launcher: login, quick connect, the location grids, the auto-connect on
 * start, the TV settings and account screens.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "television")
class TvTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    /**
     * This is a getter, so each read takes the current IpvApplication.vpnSdk instead of a value
     * captured when the test object was built.
     */
    private val sdk get() = IpvApplication.vpnSdk
    /**
     * The engine is set in television() before each test; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var engine: EngineHost
    /**
     * Each test instance builds its own controller; its executor is handed to engine.settle in
     * settleVpn.
     */
    private val worker = VpnControllerImpl(app).executor

    @Before
    fun television() {
        // The qualifier gives TV resources; the UI mode manager and the leanback feature are the
        // device's.
        shadowOf(app.getSystemService(UiModeManager::class.java)).setCurrentModeType(Configuration.UI_MODE_TYPE_TELEVISION)
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        // The engine is built only after the UI mode and the leanback feature are set, so it sees
        // a TV device.
        engine = EngineHost(app)
    }

    /**
     * This holds the activity reached by the most recent launch(), not the splash; the protocol
     * test pauses and resumes it.
     */
    private lateinit var screen: ActivityController<Activity>

    /** The TV launcher's icon: the splash, then the screen it opens. */
    private fun launch(): Activity {
        // The call returns the intent for the package's CATEGORY_LEANBACK_LAUNCHER activity, or
        // null when there is none, and the !! fails the test at once in that case. The first
        // activity started is the splash, and next() gives the controller of the activity it
        // opens.
        AppHost.start<Activity>(app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!)
        screen = next()!!
        return screen.get()
    }

    /**
     * login() returns the launched activity itself. awaitShown does not fail on timeout, so a
     * login that never reaches quick connect only shows up in later asserts.
     */
    private fun login(): Activity = launch().also {
        type(it, R.id.fragment_login_edit_text_username, USER)
        type(it, R.id.fragment_login_edit_text_password, PASSWORD)
        click(it, R.id.fragment_login_button_login)
        awaitShown(it, R.id._tv_quick_connect_button_connect)
    }

    private fun awaitShown(activity: Activity, id: Int) {
        // The deadline uses the wall clock, 15 s from now, with 200 ms per round. The final 1500
        // ms runs even if the view was already shown; for example, a view that appears on the
        // third round gives about 600 ms plus 1500 ms in all.
        val end = System.currentTimeMillis() + 15000
        while (!shown(activity, id) && System.currentTimeMillis() < end) settle(200)
        settle(1500)
    }

    /** Lets the engine and the screens work until the VPN is as expected (connected by default). */
    private fun settleVpn(done: () -> Boolean = { sdk.getConnectionState() == 2 }) {
        val end = System.currentTimeMillis() + 15000
        // A do-while pumps the engine at least once even when done() is already true. The loop
        // stops when done() holds or after 15 s, never failing on its own; the asserts after it
        // decide.
        do {
            engine.settle(worker)
            settle(300)
        } while (!done() && System.currentTimeMillis() < end)
        settle(1500)
    }

    /**
     * isShown is true only if the view and all its ancestors are visible and attached. The `==
     * true` turns a missing view, which gives null, into false.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /**
     * A missing id makes findViewById return null here, and the call fails with a
     * NullPointerException.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * The row with the given id holds a child with _tv_title_value_value, whose text is the
     * current pick; for example, "United States" under the country button after login.
     */
    private fun value(activity: Activity, id: Int) =
        activity.findViewById<View>(id).findViewById<TextView>(R.id._tv_title_value_value).text.toString()

    /**
     * This is a depth-first search in child order that returns the first visible TextView with
     * exactly this text. Hidden TextViews with the same text are skipped.
     */
    private fun find(view: View, text: String): View? {
        if (view is TextView && view.text.toString() == text && view.isShown) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), text)?.let { return it }
        return null
    }

    /** Clicks the card or row that shows the text. */
    private fun clickText(activity: Activity, text: String) {
        // The matched text is often a label inside a card, so the code walks up the parents to the
        // first one that has a click listener. If no ancestor has a listener, casting the decor
        // view's parent to View throws.
        var view = find(activity.window.decorView, text) ?: error("\"$text\" is not shown")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick()
        settle(1500)
    }

    /** Scrolls the preference list to the row with the title and clicks it. */
    private fun clickRow(activity: Activity, title: String) {
        // RecyclerView only binds rows near the visible range, so rows off screen have no views
        // for find(). The loop therefore scrolls one position at a time.
        val list = activity.findViewById<RecyclerView>(R.id.recycler_view)
        for (position in 0 until list.adapter!!.itemCount) {
            list.scrollToPosition(position)
            // Idling the main looper lets the scroll lay out the new rows before the search.
            shadowOf(Looper.getMainLooper()).idle()
            // The loop stops at the first position where the title is visible, then clicks it
            // through clickText.
            if (find(list, title) != null) return clickText(activity, title)
        }
        error("no row \"$title\"")
    }

    /** Picks an entry of the list dialog on the screen. */
    private fun pick(entry: String) {
        // The latest dialog must be an AlertDialog with a list, or the cast fails. first() throws
        // NoSuchElementException when no adapter item's toString() equals the entry.
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        val position = (0 until list.adapter.count).first { list.adapter.getItem(it).toString() == entry }
        // A view is built for the position so that the dialog's item listener fires the same way a
        // tap on that row would.
        list.performItemClick(list.adapter.getView(position, null, list), position, list.adapter.getItemId(position))
        settle()
    }

    /**
     * This clicks the settings action on the main screen; next() then gives the controller of the
     * settings activity it started.
     */
    private fun settingsOf(main: Activity): Activity {
        click(main, R.id._tv_quick_connect_action_settings)
        return next<Activity>()!!.get()
    }

    /**
     * Reflection reads the private mProfile of the service instance the engine holds. The tests
     * search its configuration text for the lines the app generated.
     */
    private fun profile() = OpenVPNService::class.java.getDeclaredField("mProfile")
        .apply { isAccessible = true }.get(engine.openVpn.get()) as ProfileContext

    @Test
    fun theTvLauncherShowsTheLoginAndALoginShowsQuickConnect() {
        // The launcher intent ends on ActivityMainTv with the login form shown, before any login.
        val main = launch()
        assertTrue(main is ActivityMainTv)
        assertTrue(shown(main, R.id.fragment_login_button_login))

        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, PASSWORD)
        click(main, R.id.fragment_login_button_login)
        awaitShown(main, R.id._tv_quick_connect_button_connect)
        // A new install has no legacy account to migrate: the catalogue is seeded and the session
        // kept.
        assertTrue(shown(main, R.id._tv_quick_connect_button_connect))
        assertEquals("United States", value(main, R.id._tv_quick_connect_button_select_country))
        settle()
        assertTrue(sdk.isLoggedIn && sdk.isInitialized)
        assertTrue(shown(main, R.id._tv_quick_connect_button_connect))
    }

    @Test
    fun theLoginNamesWhatIsMissingAndARefusedPasswordStaysOnTheLogin() {
        val main = launch()
        // With both fields empty, both error views appear on the click itself.
        click(main, R.id.fragment_login_button_login)
        assertTrue(shown(main, R.id.username_error_text_view))
        assertTrue(shown(main, R.id.password_error_text_view))

        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, "not-the-password")
        click(main, R.id.fragment_login_button_login)
        val end = System.currentTimeMillis() + 15000
        // getTextOfLatestToast is null until a toast is shown, so the loop polls for the first
        // toast, for up to 15 s.
        while (ShadowToast.getTextOfLatestToast() == null && System.currentTimeMillis() < end) settle(200)
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(main, R.id.fragment_login_button_login))
        assertFalse(sdk.isLoggedIn)
    }

    @Test
    fun connectShowsTheConnectionAndDisconnectEndsIt() {
        val main = login()
        // The same button toggles: it reads "Disconnect" while connected and "Connect" after the
        // second click.
        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        assertEquals(2, sdk.getConnectionState())
        assertEquals("Disconnect", text(main, R.id._tv_quick_connect_button_connect))
        assertTrue(shown(main, R.id._tv_quick_connect_widget_time_connected))
        assertEquals("Amsterdam, Netherlands", text(main, R.id._tv_quick_connect_geo_location))
        assertEquals("127.0.0.1", text(main, R.id._tv_quick_connect_geo_ip))
        // This only checks that the download counter has moved off "0 b", meaning traffic was
        // counted.
        assertTrue(text(main, R.id._tv_view_dashboard_down_bytes_text) != "0 b")

        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn { sdk.getConnectionState() == 0 }
        assertEquals(0, sdk.getConnectionState())
        assertEquals("Connect", text(main, R.id._tv_quick_connect_button_connect))
    }

    @Test
    fun aCountryCityAndServerPickedInTheGridsAreUsedByTheNextConnect() {
        val main = login()
        click(main, R.id._tv_quick_connect_button_select_country)
        clickText(main, "Germany")
        click(main, R.id._tv_quick_connect_button_select_city)
        clickText(main, "Frankfurt")
        click(main, R.id._tv_quick_connect_button_select_server, 3000)
        // Each server of the city has its own card.
        assertNotNull(find(main.window.decorView, "fra-a01"))
        assertNotNull(find(main.window.decorView, "fra-a03"))
        clickText(main, "fra-a02")
        assertEquals("Germany", value(main, R.id._tv_quick_connect_button_select_country))
        assertEquals("Frankfurt", value(main, R.id._tv_quick_connect_button_select_city))
        assertEquals("fra-a02", value(main, R.id._tv_quick_connect_button_select_server))

        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        // The picked server's name must reach both the SDK's config and the generated profile, as
        // its verify-x509-name line.
        assertEquals("fra-a02", sdk.vpnConfig.name)
        assertTrue(profile().configuration.contains("verify-x509-name fra-a02 name"))
    }

    @Test
    fun withoutThePermissionConnectAsksForItAndConnectsOnceGranted() {
        val main = login()
        // A non-null prepare result makes VpnService.prepare report that the permission is
        // missing, so the app must start this intent for a result instead of connecting.
        val prepare = Intent("android.net.vpn.PREPARE")
        ShadowVpnService.setPrepareResult(prepare)
        click(main, R.id._tv_quick_connect_button_connect)
        val request = shadowOf(main).nextStartedActivityForResult
        assertEquals(prepare.action, request.intent.action)
        assertEquals(0, sdk.getConnectionState())

        // Clearing the result makes prepare report the permission as granted. Delivering RESULT_OK
        // to the pending request then lets the connect go on.
        ShadowVpnService.setPrepareResult(null)
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, null)
        settleVpn()
        assertEquals(2, sdk.getConnectionState())
    }

    @Test
    fun aRefusedVpnLoginOffersARetryThatConnectsAgain() {
        val main = login()
        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        // The engine reports that the VPN server refused the credentials.
        VpnStatus::class.java.getDeclaredMethod("updateStateString", String::class.java, String::class.java,
            Int::class.java, ConnectionStatus::class.java).apply { isAccessible = true }
            .invoke(null, "AUTH_FAILED", "", 0, ConnectionStatus.LEVEL_NOTCONNECTED)
        settleVpn { sdk.getConnectionState() == 0 }
        assertEquals(0, sdk.getConnectionState())
        // A positive click on the dialog with the retry_auth message starts the connection again.
        val retry = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.retry_auth_dialog_label_message), shadowOf(retry).message)
        retry.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleVpn()
        assertEquals(2, sdk.getConnectionState())
    }

    @Test
    fun aProtocolChangedWhileConnectedOffersAReconnectThatUsesIt() {
        val main = login()
        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        // Before the change, the profile of the first connection uses UDP.
        assertTrue(profile().configuration.contains("proto udp"))

        val settings = settingsOf(main)
        clickRow(settings, "Protocol")
        pick("TCP")
        // Back from the settings to the main screen.
        screen.pause()
        settings.finish()
        screen.resume()
        settle()
        val reset = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(app.getString(R.string.connection_reset_dialog_label_message), shadowOf(reset).message)
        reset.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The wait needs a connection that already uses TCP, not just any connected state.
        settleVpn { sdk.getConnectionState() == 2 && profile().configuration.contains("proto tcp") }
        assertEquals(2, sdk.getConnectionState())
        assertTrue(profile().configuration.contains("proto tcp"))
    }

    @Test
    fun startingWithLastServerOnLowMemoryAsksThenConnectsToTheLastServer() {
        val main = login()
        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        // This keeps the server name of the first connection, to compare after the restart.
        val last = sdk.vpnConfig.name
        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn { sdk.getConnectionState() == 0 }
        val settings = settingsOf(main)
        clickRow(settings, "When the app starts")
        pick("Last server")
        settings.finish()

        // A second launch from the launcher acts as the app starting again, with the "Last server"
        // setting saved.
        launch()
        val ask = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("Connect to the last server now?", shadowOf(ask).message)
        ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settleVpn()
        assertEquals(2, sdk.getConnectionState())
        assertEquals(last, sdk.vpnConfig.name)
    }

    @Test
    fun startingWithFastestServerAndMemoryToSpareConnectsInTheGeoCountryWithoutAsking() {
        val main = login()
        val settings = settingsOf(main)
        clickRow(settings, "When the app starts")
        pick("Fastest server")
        settings.finish()
        // 2048 × 0x100000 bytes is 2048 MiB, that is 2147483648 bytes of available memory.
        shadowOf(app.getSystemService(ActivityManager::class.java))
            .setMemoryInfo(ActivityManager.MemoryInfo().apply { availMem = 2048L * 0x100000 })

        // This records the latest dialog before the launch. Finding the same object, or null both
        // times, afterwards means no new dialog was shown.
        val dialog = ShadowDialog.getLatestDialog()
        launch()
        settleVpn()
        assertTrue(ShadowDialog.getLatestDialog() === dialog)
        assertEquals(2, sdk.getConnectionState())
        assertEquals("NL", sdk.vpnConfig.countryCode)
    }

    @Test
    fun theAppChosenToOpenAfterConnectingIsOpenedAfterTheNextConnect() {
        // The package gets the label "Player" and an activity with a MAIN and LEANBACK_LAUNCHER
        // filter, so the app selector can list and pick it.
        val player = ComponentName("tv.example.player", "tv.example.player.Main")
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            packageName = player.packageName
            applicationInfo = ApplicationInfo().apply { packageName = player.packageName; nonLocalizedLabel = "Player" }
        })
        shadowOf(app.packageManager).addActivityIfNotPresent(player)
        shadowOf(app.packageManager).addIntentFilterForActivity(player,
            IntentFilter(Intent.ACTION_MAIN).apply { addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER) })
        val main = login()
        val settings = settingsOf(main)
        clickRow(settings, "Open an app after connecting")
        val selector = next<Activity>()!!.get()
        assertTrue(selector is SingleAppSelectorActivity)
        clickText(selector, "Player")
        selector.finish()
        settings.finish()

        click(main, R.id._tv_quick_connect_button_connect)
        settleVpn()
        // After the connect, the next activity started on the application must be the chosen
        // player's component.
        assertEquals(player, shadowOf(app).nextStartedActivity.component)
    }

    @Test
    fun theSettingsOpenTheTermsSupportAndSplitTunnel() {
        val settings = settingsOf(login())
        clickRow(settings, "Terms of service")
        val terms = next<Activity>()!!.get()
        // The terms screen loads the HTML asset into its WebView.
        assertEquals("file:///android_asset/tos_text.html",
            shadowOf(terms.findViewById<WebView>(R.id.activity_webview_tv_webview)).lastLoadedUrl)
        // All three rows are clicked on the same settings activity; each next() returns the
        // activity that the previous click started.
        clickRow(settings, "Contact support")
        assertTrue(next<Activity>()!!.get() is QrContactSupportActivity)
        clickRow(settings, "Split tunnel")
        assertTrue(next<Activity>()!!.get() is SplitTunnelActivity)
    }

    @Test
    fun theAccountScreenShowsTheAccountAndLogoutReturnsToTheLogin() {
        val main = login()
        click(main, R.id._tv_quick_connect_action_account)
        val account = next<Activity>()!!.get()
        assertNotNull(find(account.window.decorView, USER))
        assertNotNull(find(account.window.decorView, "Active"))
        assertNotNull(find(account.window.decorView, "Premium"))

        clickRow(account, "Log out")
        val confirm = ShadowDialog.getLatestDialog() as AlertDialog
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Confirming the logout finishes the account screen and puts the main screen back on the
        // login form, with no "Connect" text shown.
        assertTrue(account.isFinishing)
        assertTrue(shown(main, R.id.fragment_login_button_login))
        assertNull(find(main.window.decorView, "Connect"))
    }
}
