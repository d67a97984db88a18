/*
 * Checks how the app starts under Robolectric, against the local server that AppHost starts once
 * for the class. On a fresh install the launcher opens ActivityMain with the login showing and the
 * SDK logged out. A login moves past that screen and is written to storage. The restart test
 * reruns the application's onCreate, reads the credentials back through the same two factories the
 * graph uses, and then launches again to see that the login is skipped.
 */
package com.solrenex.ipvanisi

import android.app.Activity
import android.view.View
import com.solrenex.ipvanisi.AppHost.PASSWORD
import com.solrenex.ipvanisi.AppHost.USER
import com.solrenex.ipvanisi.AppHost.click
import com.solrenex.ipvanisi.AppHost.launch
import com.solrenex.ipvanisi.AppHost.type
import com.solrenex.ipvanisi.activity.ActivityMain
import com.solrenex.ipvanisi.di.AppModule
import com.solrenex.ipvanisi.di.CredentialRepositoryFactory
import com.solrenex.ipvanisi.di.UserAreaPreferencesFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The start: the launcher, the app's graph, the login and what a new start reads back. */
@RunWith(RobolectricTestRunner::class)
class StartTest {
    companion object {
        @BeforeClass @JvmStatic fun server() = AppHost.startServer()
    }

    /**
     * A view counts as shown only if the id is in the activity and isShown is true, so a missing
     * view gives false rather than a null failure.
     */
    private fun shown(activity: Activity, id: Int) = activity.findViewById<View>(id)?.isShown == true

    @Test
    fun freshInstallShowsTheLoginOverTheMainScreen() {
        val main = launch<Activity>().get()
        assertTrue(main is ActivityMain)
        assertTrue(shown(main, R.id.fragment_login_button_login))
        assertFalse(IpvApplication.vpnSdk.isLoggedIn)
    }

    @Test
    fun loginReachesTheMainScreenAndANewStartReadsTheStoredLoginBack() {
        val main = launch<Activity>().get()
        type(main, R.id.fragment_login_edit_text_username, USER)
        type(main, R.id.fragment_login_edit_text_password, PASSWORD)
        click(main, R.id.fragment_login_button_login, 3000)
        assertFalse(shown(main, R.id.fragment_login_button_login))
        assertTrue(IpvApplication.vpnSdk.isLoggedIn)

        // A new start of the process: a new SDK over the stored session and catalogue, and a new
        // graph, whose cipher key reads the stored login back.
        IpvApplication.getInstance().onCreate()
        assertTrue(IpvApplication.vpnSdk.isInitialized)
        val module = AppModule(AppHost.app)
        // The credentials are read from storage rather than from the screen, through the providers
        // the app's graph uses; blockingGet waits for the single stored value.
        val stored = CredentialRepositoryFactory.provideCredentialsRepository(module,
                UserAreaPreferencesFactory.provideUserAreaPreferences(module)).getCredentials().blockingGet()
        assertEquals(USER, stored.username)
        assertEquals(PASSWORD, stored.password)
        // This launch comes after the restart, so a hidden login here depends on the session that
        // the rebuilt SDK read back.
        val again = launch<Activity>().get()
        assertFalse(shown(again, R.id.fragment_login_button_login))
    }
}
