/*
 * Drives the logged-in app under Robolectric, changing settings through the real views and then
 * checking either the profile the OpenVPN service holds after a connect or what the next app start
 * does. Each test logs in, opens a settings tab from the navigation drawer, and leaves by choosing
 * quick connect in the drawer, which is where the reconnect prompt can appear. engineSettles
 * alternates between draining the VPN controller's worker on the EngineHost and settling the main
 * thread, so a connect and the reports it causes both complete. restart rebuilds the dependency
 * graph and the launcher activity, and main always reads the current controller, so the helpers
 * follow it.
 */
package com.solrenex.ipvanisi.settings

import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.DialogInterface
import android.content.pm.ApplicationInfo
import android.content.pm.PackageInfo
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.vpn.EngineHost
import app.vpn.resources.ProfileContext
import app.vpn.state.VpnControllerImpl
import com.google.android.material.navigation.NavigationView
import com.google.android.material.tabs.TabLayout
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.PASSWORD
import com.solrenex.ipvanisi.AppHost.USER
import com.solrenex.ipvanisi.AppHost.app
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.launch
import com.solrenex.ipvanisi.AppHost.next
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.activity.ActivitySelection
import com.solrenex.ipvanisi.activity.LicenseViewActivity
import com.solrenex.ipvanisi.activity.WebActivity
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.ComponentImpl
import com.vallazo.presentation.feature.menu.MainMenuActivity
import de.blinkt.openvpn.core.OpenVPNService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import java.net.InetAddress

/**
 * The settings screens (drawer item "settings"), run from the launcher after a login: what each
 * setting does to the next connect (on the engine stand-ins), the reconnect prompt, the startup
 * mode at the next start, reset, the kill switch, split tunnel and the rows that open other
 * screens.
 */
@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    companion object {
        /**
         * JUnit needs a static method for BeforeClass, hence JvmStatic; the server runs once for
         * every test in the class.
         */
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    /**
     * Replaced before each test and again by restart, so no engine state carries over between
     * starts.
     */
    private lateinit var host: EngineHost
    private lateinit var controller: ActivityController<Activity>
    /**
     * A getter rather than a stored value, so after restart every helper acts on the new launcher
     * activity.
     */
    private val main get() = controller.get()

    @Before
    fun engine() {
        host = EngineHost(app)
    }

    /** Launches the app, logs in with the stand-in's account and skips the introduction. */
    private fun loggedIn(): Activity {
        controller = launch()
        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, PASSWORD)
        click(main, R.id.fragment_login_button_login, 3000)
        click(main, R.id.skipButton)
        return main
    }

    private fun drawer(item: Int) {
        // Runs the menu item's action as if it were tapped, without opening the drawer; settle
        // then lets the resulting screen change run.
        main.findViewById<NavigationView>(R.id.activity_main_navigation).menu.performIdentifierAction(item, 0)
        settle()
    }

    /** Opens the settings screen on a tab (0 general, 1 connection), as the app bar shows them. */
    private fun settings(tab: Int) {
        drawer(R.id.drawer_item_settings)
        val bar = main.findViewById<ViewGroup>(R.id.activity_launch_app_bar)
        // The tabs are found by type among the app bar's direct children; single() fails the test
        // if there is none or more than one.
        val tabs = (0 until bar.childCount).map { bar.getChildAt(it) }.filterIsInstance<TabLayout>().single()
        tabs.getTabAt(tab)!!.view.performClick()
        settle()
    }

    /** Lets the connect reach the engine stand-ins and their reports come back. */
    private fun engineSettles() {
        // This controller is only used for its executor, which host.settle drains as the engine's
        // worker.
        val worker = VpnControllerImpl(app).executor
        // Settling the engine, then the main thread, then the engine again lets work pass both
        // ways: a connect sent from the UI, and the state reports the engine posts back.
        host.settle(worker)
        settle()
        host.settle(worker)
    }

    private fun connect() {
        click(main, R.id.view_dashboard_connect_button_connect)
        engineSettles()
    }

    /**
     * Reads the private mProfile field of the running OpenVPNService by reflection, so it is only
     * read after a connect has reached the service.
     */
    private val profile
        get() = OpenVPNService::class.java.getDeclaredField("mProfile").apply { isAccessible = true }
                .get(host.openVpn.get()) as ProfileContext

    private fun ports(): List<String> {
        val spinner = main.findViewById<Spinner>(R.id.portSpinner)
        // The adapter's items are cast to String; the assertions compare them with port numbers
        // written as text.
        return (0 until spinner.adapter.count).map { spinner.adapter.getItem(it) as String }
    }

    private fun pickPort(port: String) {
        // Selects by position in the adapter, so the port has to be one that ports() lists.
        main.findViewById<Spinner>(R.id.portSpinner).setSelection(ports().indexOf(port))
        settle()
    }

    private fun checked(activity: Activity, id: Int) = activity.findViewById<CompoundButton>(id).isChecked

    /**
     * The latest dialog created, which may already be dismissed; null when none has been shown.
     */
    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    /** Taps a button of the dialog on screen. */
    private fun press(button: Int) {
        // Fails the test with a NullPointerException if no dialog exists.
        dialog()!!.getButton(button).performClick()
        settle()
    }

    private fun dialogText(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** The reconnect prompt, when the dashboard shows it. */
    private fun prompt() = dialog()?.takeIf {
        // Only a dialog that is showing and carries the reconnect message counts, so an older or
        // different dialog gives null.
        it.isShowing && dialogText(it) == app.getString(R.string.connection_reset_dialog_label_message)
    }

    /**
     * A new start of the app, as StartTest makes it: a new graph and its startup work, then the
     * launcher. The SDK stays the one the login initialized.
     */
    private fun restart() {
        // The old launcher activity is taken through its whole teardown before the graph is
        // replaced.
        controller.pause().stop().destroy()
        val application = app as IpvApplication
        // A new component replaces the static one, so objects injected from here on are fresh, as
        // at a process start.
        IpvApplication.appComponent = ComponentImpl.builder().appModule(AppModule(application)).build()
        IpvApplication.appComponent.inject(application)
        // Runs the startup work a real start would, including the startup connect mode that the
        // tests check.
        application.appInitializer.initialize()
        host = EngineHost(app)
        controller = launch()
        // Lets a connect started at startup reach the engine before the test reads the state or
        // the profile.
        engineSettles()
    }

    private fun installApp(packageName: String, label: String, flags: Int = 0) {
        // Registers the package with Robolectric's package manager; FLAG_SYSTEM in flags marks it
        // as a system app, which split tunnel hides until asked.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply {
            this.packageName = packageName
            applicationInfo = ApplicationInfo().apply {
                this.packageName = packageName
                nonLocalizedLabel = label
                this.flags = flags
            }
        })
    }

    private fun rows(activity: Activity, list: Int, text: Int): List<View> {
        val recycler = activity.findViewById<RecyclerView>(list)
        // Only the rows the RecyclerView has laid out are returned, sorted by their label so
        // indexes do not depend on adapter order: with Browser, Dialer and the app's own row,
        // index 1 is Dialer.
        return (0 until recycler.childCount).map { recycler.getChildAt(it) }
                .sortedBy { it.findViewById<TextView>(text).text.toString() }
    }

    private fun labels(activity: Activity, list: Int, text: Int) =
            rows(activity, list, text).map { it.findViewById<TextView>(text).text.toString() }

    @Test
    fun connectionSettingsAndSplitTunnelReachTheNextConnectAfterTheReconnectPrompt() {
        // Installed before login, so the split-tunnel list built later includes it.
        installApp("org.example.browser", "Browser")
        loggedIn()
        connect()
        assertTrue(Regex("proto udp\nremote 127\\.0\\.1\\.[678] 443\n") in profile.configuration) // an Amsterdam server: the IP-geo country

        settings(1)
        click(main, R.id.fragment_settings_protocol_radio_1) // TCP
        click(main, R.id.fragment_settings_scramble)
        // The scrambled TCP ports; scrambling picks 3074.
        assertEquals(listOf("443", "3074"), ports())
        assertEquals("3074", main.findViewById<Spinner>(R.id.portSpinner).selectedItem)
        click(main, R.id.fragment_settings_reconnect_check_box)
        // LAN access and the mobile MTU override, which the profile shows below as allowLocalLan
        // and shouldOverrideMobileMtu.
        click(main, R.id.fragment_settings_allow_lan_layout)
        click(main, R.id.fragment_settings_allow_mtu_override_mobile)
        click(main, R.id.splitTunnelRow)
        val split = next<Activity>()!!
        // By label the browser sorts first, so this ticks it; its package is then the only allowed
        // app in the profile.
        rows(split.get(), R.id.splitTunnelRecycler, R.id.splitTunnelAppName).first().performClick()
        split.pause().stop().destroy()

        drawer(R.id.drawer_item_quick_connect)
        // Leaving the settings while connected with unapplied changes brings up the prompt.
        assertTrue(prompt() != null)
        // Accepting reconnects, and engineSettles lets that new connect reach the engine before
        // the profile is read.
        press(DialogInterface.BUTTON_POSITIVE)
        engineSettles()

        val configuration = profile.configuration
        // The configuration is the assertion message, so a failure prints what the profile
        // actually held.
        assertTrue(configuration, Regex("proto tcp\nremote 127\\.0\\.1\\.[678] 3074\n") in configuration)
        assertTrue(configuration.contains("obfuscate d2f1a5c3"))
        assertTrue(configuration.contains("remap-usr1 SIGTERM")) // no reconnect
        assertEquals(listOf("org.example.browser"), profile.allowedApps)
        assertTrue(profile.allowLocalLan)
        assertTrue(profile.shouldOverrideMobileMtu)
        assertEquals(2, IpvApplication.vpnSdk.getConnectionState())
    }

    @Test
    fun settingsChangedWhileDisconnectedAreNotPromptedAndApplyAtTheNextConnect() {
        loggedIn()
        settings(1)
        click(main, R.id.fragment_settings_scramble)
        assertEquals(listOf("443", "3074"), ports()) // UDP's scrambled ports
        // Moves off the port that scrambling picked, to check that an explicit choice survives the
        // connect and a reopening of the settings.
        pickPort("443")
        drawer(R.id.drawer_item_quick_connect)
        // Nothing is connected, so leaving the settings asks nothing and the changes wait for the
        // next connect.
        assertNull(prompt())

        connect()
        assertTrue(Regex("proto udp\nremote 127\\.0\\.1\\.[678] 443\n") in profile.configuration) // an Amsterdam server: the IP-geo country
        assertTrue(profile.configuration.contains("obfuscate d2f1a5c3"))
        // No app was ticked in split tunnel, so the profile restricts nothing.
        assertTrue(profile.allowedApps.isEmpty())
        // Reopening the settings keeps the chosen port, and coming back asks nothing.
        settings(1)
        assertEquals("443", main.findViewById<Spinner>(R.id.portSpinner).selectedItem)
        drawer(R.id.drawer_item_quick_connect)
        assertNull(prompt())
    }

    @Test
    fun splitTunnelListsTheUserAppsAndTheSystemAppsOnRequest() {
        installApp("org.example.browser", "Browser")
        installApp("org.example.dialer", "Dialer", ApplicationInfo.FLAG_SYSTEM)
        loggedIn()
        settings(1)
        click(main, R.id.splitTunnelRow)
        val split = next<Activity>()!!.get()
        // The system app stays hidden until the menu item is chosen; the app's own row is listed
        // with the user apps.
        assertEquals(listOf("Browser", "IPVanisi"), labels(split, R.id.splitTunnelRecycler, R.id.splitTunnelAppName))

        shadowOf(split).clickMenuItem(R.id.showSystemApps)
        settle()
        assertEquals(listOf("Browser", "Dialer", "IPVanisi"), labels(split, R.id.splitTunnelRecycler, R.id.splitTunnelAppName))
        // After sorting, index 1 is Dialer, between Browser and the app's own row.
        val dialer = rows(split, R.id.splitTunnelRecycler, R.id.splitTunnelAppName)[1]
        dialer.performClick()
        settle()
        assertTrue(dialer.findViewById<CompoundButton>(R.id.splitTunnelAppCheck).isChecked)
        // A second click unticks Dialer, so only Browser, ticked at index 0, remains chosen.
        dialer.performClick()
        rows(split, R.id.splitTunnelRecycler, R.id.splitTunnelAppName)[0].performClick()

        drawer(R.id.drawer_item_quick_connect)
        connect()
        assertEquals(listOf("org.example.browser"), profile.allowedApps)
    }

    @Test
    @Config(qualifiers = "w411dp-h1400dp") // the dashboard's disconnect button below the connected rows
    fun thirdPartyDnsHandsTheDeviceDnsServersToTheNextConnectAndTheVpnDnsNone() {
        val connectivity = app.getSystemService(ConnectivityManager::class.java)
        // Gives the active network one DNS server, which third-party DNS passes on to the profile.
        shadowOf(connectivity).setLinkProperties(connectivity.activeNetwork,
                LinkProperties().apply { addDnsServer(InetAddress.getByName("192.0.2.53")) })
        loggedIn()
        settings(0)
        click(main, R.id.fragment_settings_config_radio_parent_2) // third-party DNS
        drawer(R.id.drawer_item_quick_connect)
        connect()
        assertEquals(listOf("192.0.2.53"), profile.dnsServers)

        // Disconnecting first means the DNS change goes to the next connect without a reconnect
        // prompt.
        click(main, R.id.view_dashboard_connect_button_disconnect)
        engineSettles()
        settings(0)
        click(main, R.id.fragment_settings_config_radio_parent_1) // the VPN's DNS
        drawer(R.id.drawer_item_quick_connect)
        connect()
        // With the VPN's DNS the profile carries no DNS servers of its own.
        assertEquals(emptyList<String>(), profile.dnsServers)
    }

    @Test
    fun killSwitchRowOpensTheSystemVpnSettings() {
        loggedIn()
        settings(1)
        click(main, R.id.fragment_settings_kill_switch)
        // The row first shows a dialog; only its positive button starts the system screen.
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals("android.net.vpn.SETTINGS", shadowOf(app).nextStartedActivity.action)

        // A device without that screen: the toast says so.
        shadowOf(app).checkActivities(true)
        settle()
        click(main, R.id.fragment_settings_kill_switch)
        press(DialogInterface.BUTTON_POSITIVE)
        assertEquals(app.getString(R.string.kill_switch_dialog_label_error), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun startupModeFastestConnectsAtTheNextStart() {
        loggedIn()
        settings(0)
        // The startup mode named in the test: connect to the fastest server at the next start.
        click(main, R.id.fragment_settings_start_up_radio_parent_3)
        drawer(R.id.drawer_item_quick_connect)
        engineSettles()
        assertEquals(0, IpvApplication.vpnSdk.getConnectionState()) // this run has checked its start

        // restart runs the startup work again, which reads the stored mode and connects without a
        // click.
        restart()
        assertEquals(2, IpvApplication.vpnSdk.getConnectionState())
        assertTrue(Regex("remote 127\\.0\\.1\\.[678] 443\n") in profile.configuration) // the geo country's fastest (Amsterdam)
    }

    @Test
    fun startupModeInACountryAsksForTheCountryAndConnectsThereAtTheNextStart() {
        loggedIn()
        settings(0)
        click(main, R.id.fragment_settings_start_up_radio_parent_4)
        val picker = next<Activity>()!!
        assertTrue(picker.get() is ActivitySelection)
        // Robolectric does not pass results between activities, so the cancelled result is
        // delivered to the settings activity by hand.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, Activity.RESULT_CANCELED, null)
        settle()
        assertTrue(checked(main, R.id.notAutoRadioButton)) // cancelled: the stored mode again

        click(main, R.id.fragment_settings_start_up_radio_parent_4)
        val again = next<Activity>()!!.get()
        labels(again, R.id.activity_selection_list, R.id.selection_activity_country_item_text)
        rows(again, R.id.activity_selection_list, R.id.selection_activity_country_item_text)
                .first { it.findViewById<TextView>(R.id.selection_activity_country_item_text).text == "Germany" }.performClick()
        settle()
        val result = shadowOf(again)
        // The picker's own result code and intent are handed to the settings activity, as Android
        // would on finishing.
        shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, result.resultCode, result.resultIntent)
        settle()
        assertTrue(checked(main, R.id.fastestCountryRadioButton))
        assertEquals("Germany", main.findViewById<TextView>(R.id.countryTextView).text.toString())

        restart()
        assertEquals(2, IpvApplication.vpnSdk.getConnectionState())
        // The profile names a server from the chosen country's list, not from the IP-geo
        // country's.
        assertTrue(profile.configuration.contains("verify-x509-name fra-a0"))
    }

    @Test
    fun resetToDefaultsRestoresEverySetting() {
        loggedIn()
        settings(1)
        click(main, R.id.fragment_settings_protocol_radio_1)
        // Six settings are moved off their defaults across both tabs before the reset.
        click(main, R.id.fragment_settings_scramble)
        click(main, R.id.fragment_settings_allow_lan_layout)
        settings(0)
        click(main, R.id.fragment_settings_start_up_radio_parent_3)
        click(main, R.id.fragment_settings_config_radio_parent_2)
        click(main, R.id.fragment_settings_android_startup_check_box)

        // Reset is on the general tab; the connection tab is reopened below so its views load the
        // restored values.
        click(main, R.id.fragment_settings_reset_defaults)
        assertTrue(checked(main, R.id.notAutoRadioButton))
        assertTrue(checked(main, R.id.ipVanishDNSRadioButton))
        assertFalse(checked(main, R.id.onBootStartup))
        drawer(R.id.drawer_item_quick_connect)
        settings(1)
        assertTrue(checked(main, R.id.udpRadioButton))
        assertFalse(checked(main, R.id.scrambleSwitch))
        assertFalse(checked(main, R.id.switch_allow_lan))
        assertEquals("443", main.findViewById<Spinner>(R.id.portSpinner).selectedItem)

        drawer(R.id.drawer_item_quick_connect)
        connect()
        assertTrue(Regex("proto udp\nremote 127\\.0\\.1\\.[678] 443\n") in profile.configuration) // an Amsterdam server: the IP-geo country
        assertFalse(profile.configuration.contains("obfuscate"))
    }

    @Test
    fun insecureNetworkWarningIsEvaluatedWhenTurnedOn() {
        val wifi = app.getSystemService(Context.WIFI_SERVICE) as WifiManager
        // An open network, with no key management, that is current and active as Wi-Fi: the case
        // the warning looks for.
        wifi.isWifiEnabled = true
        wifi.addNetwork(WifiConfiguration().apply {
            SSID = "\"Cafe\""
            status = WifiConfiguration.Status.CURRENT
            allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        })
        val cm = app.getSystemService(Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(org.robolectric.shadows.ShadowNetworkInfo.newInstance(
                android.net.NetworkInfo.DetailedState.CONNECTED, android.net.ConnectivityManager.TYPE_WIFI, 0, true,
                android.net.NetworkInfo.State.CONNECTED))
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        loggedIn()
        settings(0)
        // Turning the warning on checks the current network at once, and one tagged notification
        // appears.
        click(main, R.id.fragment_settings_insecure_network_row)
        assertEquals(1, notifications.activeNotifications.count { it.tag == "InsecureNetworkNotification" })

        click(main, R.id.fragment_settings_insecure_network_row)
        // Turning it off removes the notification it posted.
        assertEquals(0, notifications.activeNotifications.count { it.tag == "InsecureNetworkNotification" })
    }

    @Test
    fun rowsOpenTheLicencesTheTermsAndSupport() {
        loggedIn()
        settings(0)
        click(main, R.id.fragment_settings_select_license)
        val licences = next<Activity>()!!.get()
        assertTrue(licences is LicenseViewActivity)
        val names = labels(licences, R.id.license_list, R.id.license_name)
        // The list of names is the assertion message, so a failure shows which licences were
        // listed.
        assertTrue(names.toString(), names.contains("AndroidX AppCompat"))
        rows(licences, R.id.license_list, R.id.license_name)
                .first { it.findViewById<TextView>(R.id.license_name).text == "AndroidX AppCompat" }.performClick()
        // Tapping a licence opens its licence text through a view intent with that address as
        // data.
        assertEquals("https://www.apache.org/licenses/LICENSE-2.0", shadowOf(licences).nextStartedActivity.dataString)

        click(main, R.id.fragment_settings_select_tos)
        val terms = next<Activity>()!!.get()
        assertTrue(terms is WebActivity)
        assertEquals(app.getString(R.string.url_terms_of_service),
                shadowOf(terms.findViewById<android.webkit.WebView>(R.id.activity_webview_webview)).lastLoadedUrl)

        click(main, R.id.fragment_settings_contact_support)
        // Support is handed to the menu activity of a separate package rather than to a screen of
        // this app.
        assertEquals(MainMenuActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
    }
}
