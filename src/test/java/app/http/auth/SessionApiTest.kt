package app.http.auth

import android.content.Context
import android.net.ConnectivityManager
import android.preference.PreferenceManager
import app.config.sdkConfigBuilder
import app.network.status.ConnectionStatusChecker
import app.settings.factory.ApiErrorException
import app.settings.factory.AuthErrorFactory
import app.storage.AccountPreferences
import app.storage.AuthPreferences
import app.storage.GeoStorage
import app.storage.LanguageStorage
import com.cyvano.http.api.ApiClientCallTransformer
import com.cyvano.http.api.CachedObservable
import com.cyvano.http.api.HttpCallExecutor
import com.cyvano.http.api.NetworkUnavailableException
import com.cyvano.http.api.ResponseStreamMapper
import com.cyvano.vpn.http.api.ipgeo.IpGeoFetcher
import com.cyvano.vpn.http.api.ipgeo.IpGeoUpdater
import com.cyvano.vpn.http.api.model.auth.ResponseError
import okhttp3.OkHttpClient
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ProviderApiServer

/** Login, refresh and IP-geo over HTTP against the provider's API stand-in. */
@RunWith(RobolectricTestRunner::class)
class SessionApiTest {
    private val app = RuntimeEnvironment.getApplication()
    private val prefs = PreferenceManager.getDefaultSharedPreferences(app)
    private val subscriptionEnd = System.currentTimeMillis() / 1000 + 86400 * 30
    private val server = ProviderApiServer("{\"servers\":[]}", "{\"protocols\":[]}", 600)
            .addAccount("user@example.test", "right-password", 2, 1, subscriptionEnd).start(0)
    private val authInfo = AuthPreferences(prefs)
    private val accountInfo = AccountPreferences(prefs)
    private val client = HttpCallExecutor(OkHttpClient(),
            ConnectionStatusChecker(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager))
    private val apiClient = ApiClientCallTransformer<ResponseError>(client, ResponseStreamMapper())
    private val config = run {
        System.setProperty("sdk.api.host", server.apiHost())
        System.setProperty("sdk.ipgeo.url", server.ipGeoUrl())
        sdkConfigBuilder(app, "ipvanisi", ProviderApiServer.API_KEY, "").build()
    }
    private val repository = LoginRepository(AuthRequestFactory(CachedObservable(config), LanguageStorage(prefs)),
            LoginApiCall(apiClient, AuthErrorFactory()), AccountInfoUpdater(authInfo, accountInfo))

    @After
    fun tearDown() = server.close()

    private fun failure(block: () -> Unit): Throwable? = runCatching(block).exceptionOrNull()
            ?.let { if (it.javaClass == RuntimeException::class.java && it.cause != null) it.cause else it }

    @Test
    fun rightPasswordStoresTokensAndAccount() {
        repository.login("user@example.test", "right-password").toBlocking().first()
        assertTrue(authInfo.accessToken!!.isNotEmpty())
        assertEquals(2, accountInfo.port)
        assertEquals(1, accountInfo.protocolId)
        assertEquals(subscriptionEnd, accountInfo.lastConnectedTime)
        assertEquals("user@example.test", accountInfo.serverName)
    }

    @Test
    fun wrongPasswordIsAnApiError() {
        val error = failure { repository.login("user@example.test", "wrong").toBlocking().first() }
        assertTrue(error.toString(), error is ApiErrorException)
        assertEquals("Invalid username or password", error!!.message)
        assertEquals(null, authInfo.accessToken)
    }

    @Test
    fun expiredAccessTokenIsRefreshedOnlyWithTheRefreshTokenIssued() {
        repository.login("user@example.test", "right-password").toBlocking().first()
        val access = authInfo.accessToken!!
        val refresh = authInfo.refreshToken
        server.advanceClock(601)
        assertTrue(failure { repository.refresh("forged", access).toBlocking().first() } is ApiErrorException)
        repository.refresh(refresh, access).toBlocking().first()
        assertNotEquals(access, authInfo.accessToken)
        assertNotEquals(refresh, authInfo.refreshToken)
    }

    @Test
    fun ipGeoLookupGivesTheLocation() {
        val geo = GeoStorage(prefs)
        val response = IpGeoFetcher(CachedObservable(config), apiClient, IpGeoUpdater(geo)).fetchIpGeo().toBlocking().first()
        assertEquals("127.0.0.1", response.ip)
        assertEquals("NL", response.location.countryCode)
        assertEquals("Amsterdam", geo.countryName)
    }

    @Test
    fun networkDownFailsBeforeAnyCall() {
        shadowOf(app.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager).setActiveNetworkInfo(null)
        val error = failure { repository.login("user@example.test", "right-password").toBlocking().first() }
        assertTrue(error.toString(), error is NetworkUnavailableException)
        assertFalse(authInfo.accessToken != null)
    }
}
