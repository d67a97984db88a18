/*
 * Drives the account session: it signs in through the VPN SDK, stores credentials, and keeps a
 * login state held both in loginStateRepository and in loginStateSubject, which setLoginState
 * always updates together. A login runs these steps in order: SDK sign-in, credential storage,
 * legacy session clearing, the logged-in state, then MarkLoggedInAction. A failure at any step is
 * recorded with analytics and resets the state to not logged in. Logout clears stored credentials,
 * the open-after-connection store and shortcuts before resetting the state. Most queries wrap
 * their reads in Single.create, so each subscription reads again rather than the method call.
 */
package com.solrenex.ipvanisi.account.login

import app.session.VpnService2
import app.settings.LocalSettings
import com.cyvano.vpn.http.api.model.auth.LoginCredentials
import com.solrenex.ipvanisi.account.SessionStore
import com.solrenex.ipvanisi.preferences.AccountInfo
import com.solrenex.ipvanisi.preferences.ShortcutController
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import com.solrenex.ipvanisi.util.toSingle
import dagger.Lazy
import io.reactivex.Completable
import io.reactivex.CompletableSource
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject

/**
 * VpnService2 and AccountInfo come through dagger Lazy, so each is obtained only when a method
 * calls get(), not when the manager is built.
 */
class LoginManager(
    internal val vpnSdk: Lazy<VpnService2>,
    internal val legacyAuthInfo: SessionStore,
    internal val accountInfo: LocalSettings,
    internal val updateShortcuts: ShortcutController,
    internal val loginStateRepository: LoginStateStorage,
    internal val credentialsRepository: CredentialRepository,
    internal val accountRepository: Lazy<AccountInfo>,
    internal val analyticsService: AnalyticsTracker,
    internal val singleAppSelectorPreferences: OpenAfterConnectionStore
) : LoginInteractor {

    /**
     * Holds the current login state, seeded from the login state repository.
     */
    internal val loginStateSubject =
        BehaviorSubject.createDefault(loginStateRepository.getState())

    /**
     * Hands out the subject itself, so a new subscriber receives the current state at once and
     * then every change made by setLoginState.
     */
    override fun observeLoginState(): Observable<LoginStateStorage.LoginState> = loginStateSubject

    override fun observeAccountExpired(): Single<Boolean> =
        Single.create { it.onSuccess(accountRepository.get().isExpired()) }

    /**
     * True only when both username and password are non-null; empty strings still count as stored.
     */
    override fun observeCredentialsStored(): Single<Boolean> = credentialsRepository.getCredentials()
        .map { it.username != null && it.password != null }

    override fun loginWithStoredCredentials(): Completable = credentialsRepository.getCredentials()
        .flatMapCompletable {
            // With either value missing the result completes without calling login, so the login
            // state and analytics are left untouched.
            if (it.username != null && it.password != null) {
                login(it)
            } else {
                Completable.complete()
              }
        }

    /**
     * Falls back to not logged in when the subject holds no value.
     */
    override fun getLoginState() = loginStateSubject.value ?: LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN

    /**
     * The SDK sign-in must succeed before credentials reach credentialsRepository.login.
     * onErrorResumeNext catches a failure from any later step too, runs logoutOnError and then
     * re-emits the same error, so callers still see it after the state has been reset.
     */
    override fun login(loginCredentials: LoginCredentials): Completable = vpnSdk.get()
        .loginWithCredentials(loginCredentials.username, loginCredentials.password)
        .toSingle()
        .flatMapCompletable { credentialsRepository.login(loginCredentials) }
        .andThen(clearLocalSession())
        .andThen(setLoginState(LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN))
        .andThen(Completable.create(MarkLoggedInAction(this)))
        .onErrorResumeNext { logoutOnError(it).andThen(Completable.error(it)) }

    override fun observeAccessTokenValid(): Single<Boolean> =
        Single.create { it.onSuccess(vpnSdk.get().isAccessTokenValid()) }

    /**
     * Refreshes the SDK's session with the stored login (the token jobs and screens call this); it
     * only runs after credentials load successfully; if loading fails, it is skipped and the error
     * propagates.
     */
    override fun disconnect(): Completable = credentialsRepository.getCredentials()
        .flatMapCompletable {
            // Username and password are passed as loaded, without the null check that
            // loginWithStoredCredentials applies; the SDK result is dropped and only completion or
            // error remains.
            vpnSdk.get().refreshSession(it.username, it.password).toSingle().ignoreElement()
        }

    override fun logout(): Completable {
        // Credential clearing must complete before anything else runs; if it errors, preferences,
        // shortcuts and state stay as they were. No SDK logout is called here.
        return credentialsRepository.clear()
            .andThen(CompletableSource {
                singleAppSelectorPreferences.clear()
                updateShortcuts.updateShortcuts(false)
                it.onComplete()
            })
            .andThen(setLoginState(LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN))
    }

    /**
     * One ProviderStatusLoader is built per call and given this manager; it then serves as the
     * subscribe action for every subscription to the returned Single.
     */
    override fun observeProviderStatus(): Single<Boolean> = Single.create(ProviderStatusLoader(this))

    override fun observeHasChanges(): Single<Boolean> = Single.create(LoggedInStatusLoader(this))

    /**
     * Clears the stored session (legacy session, account info, shortcuts), then logs out.
     */
    override fun clearSession(): Completable = Completable.wrap(LogoutAction(this)).andThen(logout())

    /**
     * Stores the given login state and emits it to observers of the login state.
     */
    private fun setLoginState(loginState: LoginStateStorage.LoginState): Completable =
        Completable.create {
            // The repository is written before the subject emits, so an observer that reads
            // loginStateRepository on the emission sees the new value.
            loginStateRepository.setState(loginState)
            loginStateSubject.onNext(loginState)
            it.onComplete()
        }

    /**
     * Clears the legacy session once the login succeeded.
     */
    private fun clearLocalSession(): Completable = Completable.create {
        legacyAuthInfo.clear()
        it.onComplete()
    }

    /**
     * Completes normally after logging error.message and resetting the state; login appends the
     * original error itself.
     */
    internal fun logoutOnError(error: Throwable): Completable {
        return Completable.create {
            analyticsService.logLoginError(error.message)
            it.onComplete()
        }
            .andThen(setLoginState(LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN))
    }

    override fun isLoggedIn(): Single<Boolean> = Single.create {
        // Both must agree: a stored LOGGED_IN state with the SDK reporting false gives false.
        it.onSuccess(getLoginState() == LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN && vpnSdk.get().isLoggedIn)
    }

    override fun isConnected(): Single<Boolean> = Single.create { it.onSuccess(vpnSdk.get().isConnected) }

}
