/*
 * Drives VpnSdkImpl end to end under Robolectric against a ProviderApiServer that is started with
 * port 0 before each test and closed after it. setUp loads the bundled server and protocol lists
 * and registers one account. It then sets the sdk.api.host and sdk.ipgeo.url system properties
 * before building the SDK, so that order must be kept. The tests cover login through LoginManager,
 * token refresh during a catalogue update, seeding, logout, IP geolocation and a missing network.
 */
package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import app.config.sdkConfigBuilder
import app.settings.factory.ApiErrorException
import com.cyvano.http.api.NetworkUnavailableException
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.account.login.LoginManager
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import com.solrenex.ipvanisi.session.storage.LoginStateStorage.LoginState
import com.solrenex.ipvanisi.session.storage.SharedPrefsLoginStateStorage
import io.reactivex.Completable
import com.solrenex.ipvanisi.util.toSingle
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ProviderApiServer
import java.io.File
import java.lang.reflect.Proxy

/** The SDK facade against the provider's API stand-in: login, refresh, logout, catalogue, IP-geo. */
@RunWith(RobolectricTestRunner::class)
class VpnSdkImplTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Subscription end in epoch seconds, thirty days ahead (86400 × 30 = 2,592,000 s).
     */
    private val subscriptionEnd = System.currentTimeMillis() / 1000 + 86400 * 30
    private lateinit var server: ProviderApiServer
    private lateinit var sdk: VpnSdkImpl

    @Before
    fun setUp() {
        // The 600 passed here is the value the refresh test steps past with advanceClock(601).
        server = ProviderApiServer(File("src/main/res/raw/servers").readText(),
                File("src/main/res/raw/protocols").readText(), 600)
                .addAccount("user@example.test", "right-password", 2, 1, subscriptionEnd)
                .start(0)
        // Both properties are set before VpnSdkImpl is built below, so the SDK is created pointing
        // at this server's addresses.
        System.setProperty("sdk.api.host", server.apiHost())
        System.setProperty("sdk.ipgeo.url", server.ipGeoUrl())
        sdk = VpnSdkImpl(app, sdkConfigBuilder(app, "ipvanisi", ProviderApiServer.API_KEY, "").build())
    }

    @After
    fun tearDown() = server.close()

    /**
     * Converts the login to a Single and blocks on it, so any failure is thrown here for failure()
     * to unwrap.
     */
    private fun login(password: String) = sdk.loginWithCredentials("user@example.test", password).toSingle().blockingGet()

    /** Services the login interactor needs beside the SDK, none of which it reads back here. */
    private inline fun <reified T> quiet(): T = Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java))
            { _, method, _ -> if (method.returnType == Completable::class.java) Completable.complete() else null } as T

    /**
     * Only the SDK, its account store and the given state storage are real. Every quiet() proxy
     * returns a completed Completable for Completable-returning methods and null for anything
     * else.
     */
    private fun interactor(states: LoginStateStorage) = LoginManager({ sdk }, quiet(), sdk.accountStore, quiet(), states,
            quiet(), { quiet() }, quiet(), quiet())

    /** The error a blocking call ended in (RxJava wraps the checked ones in a RuntimeException). */
    private fun failure(block: () -> Unit): Throwable? = runCatching(block).exceptionOrNull()
            ?.let { if (it.javaClass == RuntimeException::class.java && it.cause != null) it.cause else it }

    @Test
    fun rightPasswordLogsInAndStoresTheAccountAndEncryptedCredentials() {
        val states = SharedPrefsLoginStateStorage(PreferenceManager.getDefaultSharedPreferences(app))
        // blockingAwait throws on error, so reaching the asserts means the login completed.
        interactor(states).login(LoginCredentials("user@example.test", "right-password")).blockingAwait()
        assertEquals(LoginState.LOGIN_STATE_LOGGED_IN, states.getState())
        assertTrue(sdk.isLoggedIn)
        assertEquals(2, sdk.clientConfig.accountStatus)
        assertEquals(1, sdk.clientConfig.accountType)
        assertEquals("user@example.test", sdk.clientConfig.accountEmail)
        // The expiration date is in milliseconds, hence the seconds value times 1000.
        assertEquals(subscriptionEnd * 1000, sdk.getExpirationDate()!!.time)
        val stored = PreferenceManager.getDefaultSharedPreferences(app).getString("vpn:auth:password", null)!!
        // The stored preference must not contain the plaintext, yet getAuthInfo returns the
        // plaintext, so the SDK converts it back when read.
        assertFalse(stored.contains("right-password"))
        assertEquals("right-password", sdk.getAuthInfo().loginPassword)
    }

    @Test
    fun wrongPasswordEndsInTheApiErrorAndStaysLoggedOut() {
        val states = SharedPrefsLoginStateStorage(PreferenceManager.getDefaultSharedPreferences(app))
        // Starting from the logged-in state lets the final asserts show that a failed login resets
        // it.
        states.setState(LoginState.LOGIN_STATE_LOGGED_IN)
        val error = failure { interactor(states).login(LoginCredentials("user@example.test", "wrong")).blockingAwait() }
        // Because failure() strips RxJava's RuntimeException wrapper, the API error itself and its
        // server message are checked.
        assertTrue(error is ApiErrorException)
        assertEquals("Invalid username or password", error!!.message)
        assertEquals(LoginState.LOGIN_STATE_NOT_LOGGED_IN, states.getState())
        assertFalse(sdk.isLoggedIn)
    }

    @Test
    fun listUpdateRefreshesAnExpiredAccessTokenAndFillsTheCatalogue() {
        login("right-password")
        val before = sdk.settings.accessToken
        // 601 seconds is one past the 600 given to the server, so the token held since login is
        // expected to have expired.
        server.advanceClock(601)
        // Login alone leaves the catalogue empty; only updateServers fills it.
        assertTrue(sdk.getAllServers().toSingle().blockingGet().isEmpty())
        assertTrue(sdk.updateServers().toSingle().blockingGet())
        assertNotEquals(before, sdk.settings.accessToken)
        val germany = sdk.getServersByRegion("DE").toSingle().blockingGet()
        assertEquals(listOf("Berlin", "Frankfurt"), germany.map { it.city })
        // germany[1] is Frankfurt, by the order asserted just above, and is expected to have three
        // servers.
        assertEquals(3, sdk.fetchPops(germany[1]).toSingle().blockingGet().size)
    }

    @Test
    fun seedFillsTheCatalogueFromTheBundledListsThenInitializes() {
        assertFalse(sdk.isInitialized)
        // Seeding needs no login, and afterwards getAllServers is expected to return seven
        // entries.
        sdk.seedDatabase().toSingle().blockingGet()
        assertTrue(sdk.isInitialized)
        assertEquals(7, sdk.getAllServers().toSingle().blockingGet().size)
    }

    @Test
    fun logoutClearsTheSession() {
        login("right-password")
        sdk.logout().toSingle().blockingGet()
        assertFalse(sdk.isLoggedIn)
        assertNull(sdk.settings.accessToken)
        assertNull(sdk.getAuthInfo().loginPassword)
        // The account email is expected to reset to an empty string, not to null.
        assertEquals("", sdk.clientConfig.accountEmail)
    }

    @Test
    fun ipGeoLookupGivesTheLocation() {
        val geo = sdk.getIpInfo().toSingle().blockingGet()
        assertEquals("127.0.0.1", geo.geoIp)
        assertEquals("NL", geo.geoCountryCode)
        assertEquals("Amsterdam", geo.geoCity)
    }

    @Test
    fun networkDownEndsInNetworkUnavailable() {
        val connectivity = app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Clearing Robolectric's active network means the login must fail with
        // NetworkUnavailableException and leave the SDK logged out.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val error = failure { login("right-password") }
        assertTrue(error.toString(), error is NetworkUnavailableException)
        assertFalse(sdk.isLoggedIn)
    }
}
