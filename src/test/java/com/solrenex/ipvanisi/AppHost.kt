package com.solrenex.ipvanisi

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.ProviderApiServer
import java.io.File

/**
 * Runs the app as Android would under Robolectric, against the provider's API stand-in: the
 * manifest's Application (IpvApplication, which builds the SDK and the graph), then the launcher,
 * following each screen it opens. Tests drive the screens through their own views.
 *
 * Call [startServer] from a @BeforeClass (a companion's @JvmStatic): the SDK reads the stand-in's
 * address when Robolectric creates the Application, before each test's @Before.
 */
object AppHost {
    const val USER = "user@example.test"
    const val PASSWORD = "secret-password"

    /** The subscription end of the stand-in's account (seconds), a year from now. */
    val subscriptionEnd = System.currentTimeMillis() / 1000 + 365L * 24 * 3600

    lateinit var server: ProviderApiServer

    @JvmStatic
    fun startServer() {
        if (::server.isInitialized) return
        server = ProviderApiServer(File("src/main/res/raw/servers").readText(),
                File("src/main/res/raw/protocols").readText(), 30L * 24 * 3600)
                .addAccount(USER, PASSWORD, 2, 2, subscriptionEnd)
                .start(0)
        System.setProperty("sdk.api.host", server.apiHost())
        System.setProperty("sdk.ipgeo.url", server.ipGeoUrl())
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Lets the app's worker threads finish and runs what they posted to the main thread. */
    fun settle(millis: Long = 1000) {
        val end = System.currentTimeMillis() + millis
        do {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        } while (System.currentTimeMillis() < end)
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Starts the activity an intent names, to the resumed state. */
    fun <T : Activity> start(intent: Intent): ActivityController<T> {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(cls, intent).setup().also { settle() }
    }

    /** The next activity the app started, started in turn; null when it started none. */
    fun <T : Activity> next(waitMillis: Long = 5000): ActivityController<T>? {
        val end = System.currentTimeMillis() + waitMillis
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            val intent = shadowOf(app).nextStartedActivity
            if (intent != null) return start(intent)
            if (System.currentTimeMillis() > end) return null
            Thread.sleep(20)
        }
    }

    /** Taps the launcher icon: the splash, then the screen it opens. */
    fun <T : Activity> launch(): ActivityController<T> {
        start<Activity>(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        return next()!!
    }

    /** Types into a text field of the screen. */
    fun type(activity: Activity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /** Clicks a view of the screen and lets what it started settle. */
    fun click(activity: Activity, id: Int, millis: Long = 1000) {
        val view = activity.findViewById<View>(id)
        check(view != null && view.isShown) { "view ${activity.resources.getResourceEntryName(id)} is not shown" }
        view.performClick()
        settle(millis)
    }
}
