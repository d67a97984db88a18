/*
 * Drives the app under Robolectric from its first screen through login to each support path, then
 * checks what leaves the app: started intents, dialogs, toasts, recorded analytics events,
 * messages logged under the Crashlytics tag and the log file in the files directory. Each test
 * logs in through login(), moves on through the drawer or the settings with settle() between
 * steps, and reads results from the shadow application's queue of started activities through
 * started(), which removes each intent it returns. AppHost.startServer runs once for the class,
 * and logging is configured again before every test so that each start writes its own log file.
 */
package com.solrenex.ipvanisi.support

import ch.qos.logback.classic.LoggerContext
import ch.qos.logback.classic.util.ContextInitializer
import ch.qos.logback.core.android.AndroidContextUtil
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceManager
import androidx.fragment.app.FragmentActivity
import androidx.preference.PreferenceFragment
import com.google.android.material.navigation.NavigationView
import com.google.android.material.textfield.TextInputLayout
import com.google.firebase.analytics.FirebaseAnalytics
import com.iarcuschin.simpleratingbar.SimpleRatingBar
import com.solrenex.ipvanisi.AppHost
import com.solrenex.ipvanisi.AppHost.PASSWORD
import com.solrenex.ipvanisi.AppHost.USER
import com.solrenex.ipvanisi.AppHost.app
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.launch
import com.solrenex.ipvanisi.AppHost.settle
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.tv.activity.ActivitySettingsTv
import com.solrenex.ipvanisi.tv.activity.ActivityWebviewTv
import com.vallazo.presentation.feature.contactSupport.ContactSupportActivity
import com.vallazo.presentation.feature.menu.MainMenuActivity
import com.vallazo.presentation.feature.menu.SupportPreferenceFragment
import com.vallazo.presentation.feature.qr.QrContactSupportActivity
import com.zopim.android.sdk.api.ZopimChat
import com.zopim.android.sdk.prechat.ZopimChatActivity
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
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.slf4j.LoggerFactory
import java.io.File
import zendesk.support.guide.HelpCenterActivity

/**
 * Support, feedback, crash reporting and analytics, run from the app's start: the drawer's e-mail
 * support, the general settings' support centre (help centre, chat, contact us), the TV settings'
 * QR support, the rate dialog after the trigger count of starts, and what reaches the crash
 * reporter, the log file and the analytics log.
 */
@RunWith(RobolectricTestRunner::class)
class SupportTest {
    companion object {
        /**
         * JUnit's BeforeClass needs a static method, hence JvmStatic on the companion member; it
         * runs once before any test of the class.
         */
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    /**
     * Logback is configured once per process, on a device at each start of the app; here each test
     * starts the app in the same process, so its log file is set up again for this start's files.
     */
    @Before
    fun logFileOfThisStart() {
        // The cast holds only while logback is the slf4j binding on the test class path; with
        // another binding it throws ClassCastException.
        val logging = LoggerFactory.getILoggerFactory() as LoggerContext
        // Reset drops the appenders and levels of the previous configuration, so the autoConfig
        // below does not stack a second set of appenders on the same context.
        logging.reset()
        // Puts the Android context properties, such as the app's data directory, on the context so
        // the configuration can resolve its file paths for this start.
        AndroidContextUtil().setupProperties(logging)
        // autoConfig finds the configuration again and applies it to the reset context; it must
        // run after the properties are set, or the file paths in the configuration would not
        // resolve.
        ContextInitializer(logging).autoConfig()
    }

    /**
     * Launches a fresh main activity, fills both login fields and clicks login with 3000 passed as
     * the click's wait; the activity is returned so callers can open the drawer on it.
     */
    private fun login(): Activity {
        val main = launch<Activity>().get()
        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, PASSWORD)
        click(main, R.id.fragment_login_button_login, 3000)
        return main
    }

    private fun drawer(main: Activity, item: Int) {
        // performIdentifierAction runs the item's action as a tap would, with 0 meaning no flags.
        main.findViewById<NavigationView>(R.id.activity_main_navigation).menu.performIdentifierAction(item, 0)
        // settle follows so that the screen the item opens has started before the caller looks for
        // it.
        settle()
    }

    /** A line of the app's log file (src/main/assets/logback.xml). */
    private val logLine = Regex("^\\d{4}-\\d\\d-\\d\\d \\d\\d:\\d\\d:\\d\\d\\.\\d{3} .+", RegexOption.MULTILINE)

    /**
     * Robolectric removes the intent it returns, so each started activity is seen once, and the
     * result is null when none is left; assertNull(started()) therefore proves that nothing was
     * started since the last read.
     */
    private fun started(): Intent? = shadowOf(app).nextStartedActivity

    /**
     * Renders each event as its name plus its parameters sorted by key, e.g. a chat_with_support
     * event with one parameter becomes "chat_with_support [selected_support_department=Billing]";
     * sorting keeps the text stable whatever order the bundle gives.
     */
    private fun events() = FirebaseAnalytics.getInstance(app).events.map { "${it.name} ${it.params.keySet().sorted().map { k -> "$k=${it.params.get(k)}" }}" }

    /** The e-mail support screen from the drawer, once its diagnostics have loaded. */
    private fun emailSupport(): Activity {
        // A fresh login, then the drawer's support item; AppHost.next returns the controller of
        // the activity that the item started.
        drawer(login(), R.id.drawer_item_support)
        return AppHost.next<Activity>()!!.get().also { settle(1500) }
    }

    @Test
    fun emailSupportMailsTheNotesWithTheDiagnosticsWhileTicked() {
        val support = emailSupport()
        val diagnosis = support.findViewById<TextView>(R.id.textViewDiagnosticInformation).text.toString()
        // The diagnostics must name the user, show the settings object's text and hold at least
        // one timestamped log line after the Logs heading; the whole text is the failure message,
        // so a failing run shows it.
        assertTrue(diagnosis, diagnosis.contains("User: $USER") && diagnosis.contains("Settings(scramble=") &&
                logLine.containsMatchIn(diagnosis.substringAfter("Logs:\n")))
        type(support, R.id.editTextUserNotes, "It does not connect")
        shadowOf(support).clickMenuItem(R.id.menuSend)
        val mail = started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@vpnclient.example", mail.dataString)
        assertEquals("IPVanisi Android support", mail.getStringExtra(Intent.EXTRA_SUBJECT))
        // The mail body is the typed notes, a blank line, then the diagnostics exactly as they
        // appear on screen.
        assertEquals("It does not connect\n\n$diagnosis", mail.getStringExtra(Intent.EXTRA_TEXT))

        // Unticking the box hides the diagnostics, and the next mail keeps the notes and the two
        // newlines but drops the diagnostics.
        click(support, R.id.checkBoxIncludeDiagnostics)
        assertFalse(support.findViewById<View>(R.id.textViewDiagnosticInformation).isShown)
        shadowOf(support).clickMenuItem(R.id.menuSend)
        assertEquals("It does not connect\n\n", started()!!.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun emailSupportAsksForNotesAndWithoutAMailAppOpensTheSupportWebsite() {
        val support = emailSupport()
        // Sending with empty notes starts nothing and sets the empty-notes error on the input
        // layout.
        shadowOf(support).clickMenuItem(R.id.menuSend)
        assertNull(started())
        assertEquals(support.getString(R.string.support_label_empty_notes_error_message),
                support.findViewById<TextInputLayout>(R.id.supportUserNotesTextInputLayout).error)

        // With checkActivities on, Robolectric refuses a start whose intent no activity resolves,
        // so the mail intent finds no app; the screen then shows the not-supported toast and opens
        // the support site in the app's web view activity.
        shadowOf(app).checkActivities(true)
        type(support, R.id.editTextUserNotes, "It does not connect")
        shadowOf(support).clickMenuItem(R.id.menuSend)
        assertEquals(support.getString(R.string.support_label_email_not_supported_message), ShadowToast.getTextOfLatestToast())
        val web = started()!!
        assertEquals(ActivityWebviewTv::class.java.name, web.component!!.className)
        assertEquals("https://support.vpnclient.example", web.getStringExtra("EXTRA_URL"))
    }

    /** The support centre from the general settings' contact-support row. */
    private fun supportCentre(): Pair<MainMenuActivity, SupportPreferenceFragment> {
        // The fragment is looked up by the tag the menu activity gives it; the cast fails if
        // another fragment holds that tag.
        val menu = openSupportCentre().get()
        return menu to menu.supportFragmentManager.findFragmentByTag("MAIN_MENU_FRAGMENT_TAG") as SupportPreferenceFragment
    }

    /**
     * Returns the controller rather than the activity so that a test can recreate the menu
     * activity.
     */
    private fun openSupportCentre(): ActivityController<MainMenuActivity> {
        val main = login()
        drawer(main, R.id.drawer_item_settings)
        click(main, R.id.fragment_settings_contact_support)
        return AppHost.next<MainMenuActivity>()!!
    }

    @Test
    fun supportCentreOpensTheHelpCentreAndTheChatWithTheUserDepartmentAndDeviceTags() {
        val (_, rows) = supportCentre()
        // The tickets row stays hidden, and the knowledge base row starts the help centre
        // activity.
        assertFalse(rows.myTicketsPreference.isVisible)
        rows.knowledgeBasePreference.performClick()
        assertEquals(HelpCenterActivity::class.java.name, started()!!.component!!.className)

        // The chat row first asks for a department in a list dialog; item 1 is Billing, which the
        // chat's session config then carries.
        rows.startChatPreference.performClick()
        settle()
        val departments = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals(listOf("Technical", "Billing", "Account"),
                (0 until departments.listView.adapter.count).map { departments.listView.adapter.getItem(it) })
        shadowOf(departments.listView).performItemClick(1)
        settle()
        val chat = started()!!
        assertEquals(ZopimChatActivity::class.java.name, chat.component!!.className)
        val session = chat.getSerializableExtra(ZopimChatActivity.EXTRA_SESSION_CONFIG) as ZopimChat.SessionConfig
        assertEquals("Billing", session.department)
        // The tags are compared as an ordered list, so a change in their order or in the repeated
        // entry fails the test.
        assertEquals(listOf("android_robolectric", "android_robolectric", "android_androidchat"), session.tags)
        // The chat's visitor e-mail is the logged-in user name.
        assertEquals(USER, ZopimChat.getVisitorInfo().email)
        // The department pick is also logged as an analytics event with the department as its only
        // parameter.
        assertTrue(events().toString(), events().contains("chat_with_support [selected_support_department=Billing]"))
    }

    @Test
    fun theDepartmentChoiceOutlivesARecreatedSupportCentreAndOpensTheChat() {
        // Keeping the controller lets the test recreate the activity while the department dialog
        // is open.
        val menu = openSupportCentre()
        (menu.get().supportFragmentManager.findFragmentByTag("MAIN_MENU_FRAGMENT_TAG") as SupportPreferenceFragment)
                .startChatPreference.performClick()
        settle()
        // recreate destroys and rebuilds the activity as a configuration change would; picking
        // from the dialog shown afterwards must still start the chat with Billing, so the choice
        // handling has to survive the rebuild.
        menu.recreate()
        settle()
        shadowOf((ShadowDialog.getLatestDialog() as AlertDialog).listView).performItemClick(1)
        settle()
        val session = started()!!.getSerializableExtra(ZopimChatActivity.EXTRA_SESSION_CONFIG) as ZopimChat.SessionConfig
        assertEquals("Billing", session.department)
    }

    @Test
    fun contactUsMailsTheCommentsWithTheLogsAndOffersTheWebsiteWithoutAMailApp() {
        // The menu activity is kept so that the end of the test can check that the website path
        // leaves it open.
        val (menu, rows) = supportCentre()
        rows.contactUsPreference.performClick()
        val contact = AppHost.next<ContactSupportActivity>()!!.get()
        // Sending with empty comments sets the empty-notes error on the field itself and starts
        // nothing.
        click(contact, R.id.contact_support_send)
        assertCommentsError(contact.findViewById(R.id.contact_support_comments))
        assertNull(started())

        type(contact, R.id.contact_support_comments, "Cannot connect")
        // Ticking send-logs shows a non-empty log text, which the mail body then carries after the
        // comments, joined by a space, a newline and a space.
        click(contact, R.id.contact_support_send_logs)
        val logs = contact.findViewById<TextView>(R.id.contact_support_logs)
        assertTrue(logs.isShown && logs.text.isNotEmpty())
        click(contact, R.id.contact_support_send)
        val mail = started()!!
        assertEquals(Intent.ACTION_SENDTO, mail.action)
        assertEquals("mailto:support@vpnclient.example", mail.dataString)
        assertEquals("Cannot connect \n ${logs.text}", mail.getStringExtra(Intent.EXTRA_TEXT))
        // After the mail intent starts, a toast confirms the send and the contact screen finishes
        // itself.
        assertEquals(contact.getString(R.string.support_toast_contact_support), ShadowToast.getTextOfLatestToast())
        assertTrue(contact.isFinishing)

        // A second contact screen, this time with no mail app: sending shows a dialog whose
        // positive button opens the support site with a plain VIEW intent.
        shadowOf(app).checkActivities(true)
        rows.contactUsPreference.performClick()
        val again = AppHost.next<ContactSupportActivity>()!!.get()
        type(again, R.id.contact_support_comments, "Cannot connect")
        click(again, R.id.contact_support_send)
        val visit = ShadowDialog.getLatestDialog() as AlertDialog
        // Checking is switched off again before the positive click, so the VIEW intent is recorded
        // instead of being refused for lack of a browser.
        shadowOf(app).checkActivities(false)
        visit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
        val web = started()!!
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://support.vpnclient.example", web.dataString)
        assertFalse(menu.isFinishing)
    }

    /**
     * Checks the EditText's own error, not a TextInputLayout's, against the shared empty-notes
     * message.
     */
    private fun assertCommentsError(field: EditText) = assertEquals(app.getString(R.string.support_label_empty_notes_error_message), field.error)

    @Test
    @Config(qualifiers = "television")
    fun tvSettingsSupportOpensTheQrSupportScreen() {
        // Starts the TV settings activity directly, with the view extra choosing its settings
        // screen; the television qualifier makes the TV resources apply.
        val settings = AppHost.start<FragmentActivity>(Intent(app, ActivitySettingsTv::class.java).putExtra("EXTRA_VIEW", "VIEW_SETTINGS")).get()
        // The settings fragment sits in the framework fragment manager under its tag, and the
        // preference fragment sits in that fragment's child manager.
        val root = settings.fragmentManager.findFragmentByTag("SettingsFragment")
        val prefs = root.childFragmentManager.fragments.filterIsInstance<PreferenceFragment>().first()
        // The support preference is found by its key string resource and clicked as the user
        // would.
        prefs.findPreference<androidx.preference.Preference>(settings.getString(R.string.settings_preference_key_support))!!.performClick()
        val qr = AppHost.next<Activity>()!!.get()
        assertTrue(qr is QrContactSupportActivity)
        // The QR screen must show the scan-code label somewhere in its content tree.
        assertTrue(texts(qr.findViewById(android.R.id.content)).contains(qr.getString(R.string.support_label_scan_code)))
    }

    /**
     * Collects the text of every TextView depth first, e.g. a layout holding a title and a nested
     * group with one label gives both strings in that order; other views add nothing.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The app's stored start count, read from the default preferences; it is 0 when the key is
     * absent.
     */
    private fun countedStarts() = PreferenceManager.getDefaultSharedPreferences(app).getInt("feedback.appStartCountKey", 0)

    /** Starts the app again (after a first start with the login) until the rate dialog shows. */
    private fun startsUntilRateDialog(): AlertDialog {
        // The login start comes first, then up to 7 more launches; the first dialog showing after
        // a launch is returned, and the test fails after 8 starts in all.
        login()
        repeat(7) {
            launch<Activity>()
            val dialog = ShadowDialog.getLatestDialog()
            // A dialog that exists but is no longer showing, such as one dismissed earlier, does
            // not count.
            if (dialog != null && dialog.isShowing) return dialog as AlertDialog
        }
        // The failure message carries the counter's value to help diagnosis.
        throw AssertionError("no rate dialog after ${countedStarts()} counted starts")
    }

    private fun rate(dialog: AlertDialog, stars: Float) {
        // Sets the star rating and a review text on the dialog's own views, then confirms with the
        // positive button.
        dialog.findViewById<SimpleRatingBar>(R.id.ratingbar_feedback_ratingbar)!!.rating = stars
        dialog.findViewById<EditText>(R.id.edittxt_feedback_user_review)!!.setText("Works")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        settle()
    }

    private fun showsRateDialogOnNextStart(): Boolean {
        // The latest dialog before the launch is kept so an earlier dialog is not mistaken for a
        // new one; a new dialog must differ from it and be showing.
        val before = ShadowDialog.getLatestDialog()
        launch<Activity>()
        return ShadowDialog.getLatestDialog().let { it != before && it.isShowing }
    }

    @Test
    fun rateDialogShowsAtTheFifthCountedStartAndLaterWaitsAsManyAgain() {
        val dialog = startsUntilRateDialog()
        // The counter reads 5 when the dialog shows, so the fifth counted start triggers it.
        assertEquals(5, countedStarts())
        // The neutral button resets the counter to 0, so the very next start does not ask again.
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick()
        settle()
        assertEquals(0, countedStarts())
        assertFalse(showsRateDialogOnNextStart())
    }

    @Test
    fun rateDialogNeverAsksAgain() {
        // The negative button ends the asking: the next start shows no dialog.
        startsUntilRateDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        settle()
        assertFalse(showsRateDialogOnNextStart())
    }

    @Test
    fun fourStarsAreRecordedWithoutTheStoreAndNeverAskAgain() {
        rate(startsUntilRateDialog(), 4f)
        // Four stars: the last analytics event is a screen_view with the review text and the score
        // as its parameters.
        assertTrue(events().last(), events().last() == "screen_view [feedback=Works, score=4.0]")
        // Draining every remaining started intent finds no VIEW intent, so the store page was not
        // opened.
        assertFalse(generateSequence { started() }.any { it.action == Intent.ACTION_VIEW })
        assertFalse(showsRateDialogOnNextStart())
    }

    @Test
    fun fiveStarsOpenTheStorePage() {
        rate(startsUntilRateDialog(), 5f)
        // After the queue is drained, the last started intent is the store's VIEW intent, and a
        // thanks toast follows.
        val store = generateSequence { started() }.last()
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("http://play.google.com/store/apps/details?id=com.solrenex.ipvanisi", store.dataString)
        assertEquals(app.getString(R.string.rate_dialog_label_thanks), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aRefusedLoginReachesTheCrashReporterAndInfoLinesTheLogFile() {
        // A launch without logging in.
        val main = launch<Activity>().get()
        // The splash is a screen view; nothing connects.
        assertEquals(listOf("screen_view [screen_view=Splash]"), events().filter { "Splash" in it || it.startsWith("connect ") })
        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, "wrong-password")
        click(main, R.id.fragment_login_button_login, 3000)
        // ShadowLog keeps what was logged under the Crashlytics tag; a refused login must produce
        // a non-fatal report that carries logged_in=false.
        val reports = ShadowLog.getLogsForTag("Crashlytics").map { it.msg }
        assertTrue(reports.toString(), reports.any { it.startsWith("Non-fatal ") && it.contains("logged_in=false") })

        // A second login that succeeds follows; the log file must then hold a timestamped line,
        // which depends on the logging setup in the Before method.
        type(main, R.id.fragment_login_edit_text_password, PASSWORD)
        click(main, R.id.fragment_login_button_login, 3000)
        val log = File(app.filesDir, "log/local_logs.txt").readText()
        assertTrue(log, logLine.containsMatchIn(log))
    }
}
