/*
 * Drives the phone's account screens under Robolectric through the activity the launcher opens,
 * against the local server AppHost starts for the class. The helpers build on each other: logIn
 * fills and submits the form, loggedIn adds a skip of the onboarding, and drawer opens the drawer
 * from the toolbar and taps an item that findItem locates in the navigation view. The restart
 * helper rebuilds only the dependency graph and relaunches, so each test can check what survives a
 * new start: the onboarding flag, a logout, the migration flag and the renewed token. The tests
 * also cover server errors, a missing network, the rating prompt and the credentials file left on
 * disk.
 */
package com.solrenex.ipvanisi.activity

import android.app.Activity
import app.vpn.EngineHost
import android.content.DialogInterface
import android.content.Intent
import android.net.ConnectivityManager
import android.widget.RatingBar
import androidx.preference.PreferenceManager
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.drawerlayout.widget.DrawerLayout
import com.google.android.material.internal.NavigationMenuItemView
import com.google.android.material.textfield.TextInputLayout
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.PASSWORD
import com.solrenex.ipvanisi.AppHost.USER
import com.solrenex.ipvanisi.AppHost.app
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.launch
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.ComponentImpl
import com.solrenex.ipvanisi.ui.support.SupportActivity
import com.vallazo.implementation.ZenDeskModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The phone's account screens through ActivityMain as the launcher opens it: login and its errors,
 * the sign-up and forgot-password links, onboarding, the drawer, the account screen, logout.
 */
@RunWith(RobolectricTestRunner::class)
class PhoneAccountTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    /**
     * Unlike shown, this expects the view to exist and to be a TextView.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /**
     * Gives null when the field shows no error, which is how the asserts check that an error has
     * been cleared.
     */
    private fun error(activity: Activity, id: Int) = activity.findViewById<TextInputLayout>(id).error?.toString()

    /**
     * The defaults are the account the local server accepts, so a bare call is a good login.
     */
    private fun logIn(main: Activity, user: String = USER, password: String = PASSWORD) {
        type(main, R.id.fragment_login_edit_text_username, user)
        type(main, R.id.fragment_login_edit_text_password, password)
        click(main, R.id.fragment_login_button_login, 3000)
    }

    /** Launches the app, logs in and skips the onboarding that follows a first login. */
    private fun loggedIn(): Activity {
        val main = launch<Activity>().get()
        logIn(main)
        // The skip button appears only after a first login, so this helper expects the login to
        // succeed.
        click(main, R.id.skipButton)
        return main
    }

    /** Opens the drawer with the app bar's button and taps one of its items. */
    private fun drawer(main: Activity, item: Int) {
        val toolbar = main.findViewById<Toolbar>(R.id.activity_main_toolbar)
        var opening = false
        // The drawer slides as it draws, which Robolectric does not: watch it start to move.
        main.findViewById<DrawerLayout>(R.id.activity_main_drawer).addDrawerListener(object : DrawerLayout.SimpleDrawerListener() {
            // Any state change sets the flag, so the check after settle proves only that the
            // drawer began to move, not that it finished opening.
            override fun onDrawerStateChanged(newState: Int) { opening = true }
        })
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        settle()
        check(opening)
        // The !! makes a missing drawer item fail the test at that point.
        findItem(main.findViewById(R.id.activity_main_navigation), item)!!.performClick()
        settle(2000)
    }

    /**
     * Searches the view tree depth first for the NavigationMenuItemView whose menu item has the
     * id, and returns the first match or null.
     */
    private fun findItem(view: View, id: Int): View? {
        if (view is NavigationMenuItemView && view.itemData?.itemId == id) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) findItem(view.getChildAt(i), id)?.let { return it }
        return null
    }

    /**
     * The cast fails if the latest dialog is not an AppCompat AlertDialog, and every dialog this
     * class reads is one.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /** A new process: a new graph, reading what the last one stored. */
    private fun restart(): Activity {
        // Only the component is rebuilt; the application and the SDK objects stay in place, so the
        // relaunch reads whatever the previous graph stored.
        IpvApplication.appComponent = ComponentImpl.builder().appModule(AppModule(app)).build()
        return launch<Activity>().get()
    }

    @Test
    fun emptyFieldsAndAWrongPasswordAreRefusedTheRightOneShowsTheMainScreen() {
        // The tag is cleared first, so the last assert proves that the login itself set the
        // support tag to the username.
        ZenDeskModule.INSTANCE.supportTag = ""
        val main = launch<Activity>().get()
        // With both fields empty only the username error is checked; the password error is checked
        // once the username has been filled in.
        click(main, R.id.fragment_login_button_login)
        assertEquals(main.getString(R.string.login_label_error_username), error(main, R.id.username_input_layout))

        type(main, R.id.fragment_login_edit_text_username, USER)
        click(main, R.id.fragment_login_button_login)
        assertNull(error(main, R.id.username_input_layout))
        assertEquals(main.getString(R.string.login_label_error_password), error(main, R.id.password_input_layout))

        // The keyboard's Done submits too.
        type(main, R.id.fragment_login_edit_text_password, "wrong-password")
        // IME_ACTION_DONE is sent straight to the field's editor action handling, the same path
        // the keyboard's Done key takes.
        main.findViewById<TextView>(R.id.fragment_login_edit_text_password).onEditorAction(EditorInfo.IME_ACTION_DONE)
        settle(3000)
        // The toast shows the server's refusal text as it is, and the form stays up while the SDK
        // stays logged out.
        assertEquals("Invalid username or password", ShadowToast.getTextOfLatestToast())
        assertTrue(shown(main, R.id.fragment_login_button_login))
        assertFalse(IpvApplication.vpnSdk.isLoggedIn)

        logIn(main)
        assertFalse(shown(main, R.id.fragment_login_button_login))
        assertTrue(shown(main, R.id.view_dashboard_connect_button_connect))
        assertFalse(shown(main, R.id.activity_main_loading))
        // The support tag now holds the username that was logged in.
        assertEquals(USER, ZenDeskModule.INSTANCE.supportTag)
    }

    @Test
    fun signUpAndForgotPasswordShowTheirPages() {
        val main = launch<Activity>().get()
        click(main, R.id.fragment_login_button_sign_up)
        // The test expects each link to show its URL string as a toast, so the assert compares the
        // toast with the URL resources.
        assertEquals(main.getString(R.string.url_sign_up), ShadowToast.getTextOfLatestToast())
        click(main, R.id.fragment_login_button_forgot_password)
        assertEquals(main.getString(R.string.url_forgot_password), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun onboardingFollowsTheFirstLoginOnceAndReopensFromTheSettings() {
        val main = launch<Activity>().get()
        // Before any login the onboarding is not shown.
        assertFalse(shown(main, R.id.skipButton))
        logIn(main)
        assertTrue(shown(main, R.id.skipButton))
        click(main, R.id.skipButton)
        assertFalse(shown(main, R.id.skipButton))
        val again = restart()
        // After the restart the onboarding does not come back, so the flag set by skipping it has
        // been stored.
        assertFalse(shown(again, R.id.skipButton))

        drawer(again, R.id.drawer_item_settings)
        click(again, R.id.fragment_settings_view_onboarding)
        assertTrue(shown(again, R.id.skipButton))
        // Begin, then Next to the last page, whose icons open the social pages; Next there ends the tour.
        repeat(4) { click(again, R.id.beginButton, 300) }
        // Clearing the queue makes nextStartedActivity return the intent started by the icon and
        // not an earlier one.
        shadowOf(app).clearNextStartedActivities()
        click(again, R.id.facebookIcon)
        assertEquals(again.getString(R.string.url_facebook), shadowOf(app).nextStartedActivity.dataString)
        click(again, R.id.beginButton)
        // The tour has ended once its button is no longer shown.
        assertFalse(shown(again, R.id.beginButton))
    }

    @Test
    fun theDrawerSwitchesTheScreenAndTitle() {
        val main = loggedIn()
        drawer(main, R.id.drawer_item_server)
        assertEquals(main.getString(R.string.server_label_title), main.title)
        assertTrue(shown(main, R.id.fragment_server_list_recycler))

        drawer(main, R.id.drawer_item_settings)
        assertEquals(main.getString(R.string.menu_drawer_settings), main.title)
        assertTrue(shown(main, R.id.fragment_settings_view_onboarding))

        drawer(main, R.id.drawer_item_quick_connect)
        assertEquals(main.getString(R.string.app_name), main.title)
        assertTrue(shown(main, R.id.view_dashboard_connect_button_connect))

        shadowOf(app).clearNextStartedActivities()
        drawer(main, R.id.drawer_item_support)
        // Support opens its own activity rather than a screen inside the main one, so the check
        // takes the next started activity through AppHost.
        assertTrue(AppHost.next<Activity>()!!.get() is SupportActivity)
    }

    @Test
    fun theAccountScreenShowsTheAccountTheLoginAnswered() {
        val main = loggedIn()
        drawer(main, R.id.drawer_item_account)
        assertEquals(main.getString(R.string.menu_drawer_account), main.title)
        assertEquals(USER, text(main, R.id.emailTextView))
        assertEquals("Active", text(main, R.id.accountStatusTextView))
        assertEquals("Premium", text(main, R.id.currentTierTextView))
        // subscriptionEnd is in seconds; multiplying by 1000 gives the milliseconds Date expects,
        // and the date is formatted with the app's own pattern in English so it matches the
        // screen.
        assertEquals(java.text.SimpleDateFormat(main.getString(R.string.generic_label_date_format), java.util.Locale.ENGLISH)
                .format(java.util.Date(AppHost.subscriptionEnd * 1000)), text(main, R.id.renewalDateTextView))

        shadowOf(app).clearNextStartedActivities()
        click(main, R.id.billingTextView)
        val billing = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, billing.action)
        assertEquals(main.getString(R.string.url_billing), billing.dataString)
        click(main, R.id.changePasswordTextView)
        assertEquals(main.getString(R.string.url_change_password), shadowOf(app).nextStartedActivity.dataString)
    }

    @Test
    fun anExpiredAccountShowsAsExpired() {
        // This account's end lies 3600 seconds, one hour, in the past, so the account screen must
        // report it as expired.
        AppHost.server.addAccount("expired@example.test", "old-password", 2, 1, System.currentTimeMillis() / 1000 - 3600)
        val main = launch<Activity>().get()
        logIn(main, "expired@example.test", "old-password")
        click(main, R.id.skipButton)
        drawer(main, R.id.drawer_item_account)
        assertEquals("Expired", text(main, R.id.accountStatusTextView))
        assertEquals("Standard", text(main, R.id.currentTierTextView))
    }

    @Test
    fun logoutClearsTheStoredLoginAndANewStartStaysLoggedOut() {
        val main = loggedIn()
        // The engine host and a single-thread pool run the VPN engine's side of the connect;
        // settling the host both before and after the app's settle lets each side pick up what the
        // other posted.
        val host = EngineHost(app)
        val pool = java.util.concurrent.Executors.newSingleThreadExecutor()
        click(main, R.id.view_dashboard_connect_button_connect, 3000)
        host.settle(pool); settle(2000); host.settle(pool)
        assertTrue(IpvApplication.vpnSdk.isConnected)
        // The first logout is answered with the negative button, which must leave the user logged
        // in.
        shadowOf(main).clickMenuItem(R.id.logout)
        settle()
        latestDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(shown(main, R.id.fragment_login_button_login))

        shadowOf(main).clickMenuItem(R.id.logout)
        settle()
        // The second logout is confirmed, which must also end the running VPN connection.
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle(3000)
        assertTrue(shown(main, R.id.fragment_login_button_login))
        // The username field is empty after logout and again after a restart, so no stored login
        // is left behind.
        assertEquals("", text(main, R.id.fragment_login_edit_text_username))
        assertFalse(IpvApplication.vpnSdk.isConnected)

        val again = restart()
        assertTrue(shown(again, R.id.fragment_login_button_login))
        assertEquals("", text(again, R.id.fragment_login_edit_text_username))
    }

    @Test
    fun withoutNetworkTheLoginSaysSo() {
        val main = launch<Activity>().get()
        // With a null active network the app counts as offline, so the login must fail with the
        // no-connection toast and leave the form up.
        shadowOf(app.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        logIn(main)
        settle(3000)
        assertEquals(main.getString(R.string.generic_label_no_connection), ShadowToast.getTextOfLatestToast())
        assertTrue(shown(main, R.id.fragment_login_button_login))
    }

    @Test
    fun theFifthStartAsksForARatingAndFiveStarsOpenTheStore() {
        loggedIn()
        // The starts the splash counts: those after the first, which finds the SDK not yet set up.
        repeat(4) { launch<Activity>() }
        // The launch count is taken here, so the next assert checks for exactly one new dialog.
        // The launch inside loggedIn is not counted, the four launches above count as one to four,
        // and the next launch is the fifth.
        val shown = ShadowDialog.getShownDialogs().size
        val main = launch<Activity>().get()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
        val dialog = latestDialog()
        // Five stars is the rating this test expects to lead to the store.
        dialog.findViewById<RatingBar>(com.gartevex.feedback.R.id.ratingbar_feedback_ratingbar)!!.rating = 5f
        shadowOf(app).clearNextStartedActivities()
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        // Confirming opens an ACTION_VIEW intent, which the test takes as the store page, and
        // shows the thanks toast.
        assertEquals(Intent.ACTION_VIEW, shadowOf(app).nextStartedActivity.action)
        assertEquals(main.getString(R.string.rate_dialog_label_thanks), ShadowToast.getTextOfLatestToast())

        // A further start adds no dialog, so the prompt is asked once.
        launch<Activity>()
        assertEquals(shown + 1, ShadowDialog.getShownDialogs().size)
    }

    @Test
    fun anInstallFromBeforeTheMigrationLogsInAgainOnce() {
        loggedIn()
        // The older version kept no migration flag.
        val preferences = PreferenceManager.getDefaultSharedPreferences(app)
        // Removing the flag makes the next start treat this install as not yet migrated.
        preferences.edit().remove("account:migrated").commit()
        val token = IpvApplication.vpnSdk.settings.accessToken
        val main = restart()
        assertTrue(preferences.getBoolean("account:migrated", false))
        val renewed = IpvApplication.vpnSdk.settings.accessToken
        // The migration logs in again and gets a new access token; the flag it sets keeps the next
        // restart from renewing the token a second time, as the last assert shows.
        assertNotEquals(token, renewed)
        assertFalse(shown(main, R.id.fragment_login_button_login))
        assertFalse(shown(main, R.id.activity_main_loading))

        restart()
        assertEquals(renewed, IpvApplication.vpnSdk.settings.accessToken)
    }

    @Test
    fun theOldCredentialsFileFillsTheLoginAndIsRemoved() {
        val file = File(app.filesDir, "credentials.json")
        // A JSON file holding the username and password fields is written to the app's files
        // directory before the first launch.
        file.writeText("""{"username":"$USER","password":"$PASSWORD"}""")
        val main = launch<Activity>().get()
        assertEquals(USER, text(main, R.id.fragment_login_edit_text_username))
        // The file's username fills the login field, and the file is then deleted.
        assertFalse(file.exists())
    }
}
