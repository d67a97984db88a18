/*
 * Keeps a LoadingView in step with login state while the screen is resumed. onResume subscribes to
 * the login-state stream, which is read on the io scheduler and delivered on the main thread to
 * LoginStateConsumer, and to stored credentials through CredentialsStorageConsumer. onPause drops
 * both subscriptions. updateForLoginState branches on the state: logged in starts a
 * credentials-stored check for LoginMigrationConsumer, and logged out marks the device logged out
 * and hides loading. observeLoginState separately seeds the VPN SDK database.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.Context
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.account.DeviceInfoImpl
import com.solrenex.ipvanisi.account.LicenseMarker
import com.solrenex.ipvanisi.contract.LoadingView
import com.solrenex.ipvanisi.presenter2.AbstractPresenter
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.session.storage.CredentialRepository
import com.solrenex.ipvanisi.session.storage.LoginStateStorage
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 *
 * *Presenter for communicating with the SDK and informing whatever [LoadingView] interface is currently present,
 * if one is.*
 *
 */
@WithView(LoadingView::class)
class HomePresenter(
    internal val authorizationService: LoginInteractor,
    internal val context: Context,
    private val deviceInfo: LicenseMarker,
    internal val credentialsRepository: CredentialRepository
) : AbstractPresenter<LoadingView>() {
    /**
     * RxJava 1 container; once unsubscribed in onPause it stays unsubscribed, and anything added
     * later is unsubscribed at once.
     */
    private val lifecycleDisposables = CompositeSubscription()
    /**
     * RxJava 2 container for the streams started in onResume and refreshAuthorization; clear
     * disposes them but leaves it reusable for the next onResume.
     */
    private val subscriptions = CompositeDisposable()

    override fun setViewState(bundle: ViewState) {
    }

    override fun onPause() {
        super.onPause()

        // Disposing here stops callbacks reaching the view while paused; onResume subscribes
        // again.
        subscriptions.clear()
        lifecycleDisposables.unsubscribe()
    }

    public override fun onResume() {
        super.onResume()

        subscriptions.add(
            authorizationService.observeLoginState()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LoginStateConsumer(this),
                    ErrorPrintingConsumer
                )
        )

        // No scheduler operators here, so values arrive on whatever thread the repository stream
        // emits on.
        subscriptions.add(
            credentialsRepository.getCredentials()
                .subscribe(
                    CredentialsStorageConsumer,
                    CredentialsErrorLogger
                )
        )
    }

    internal fun updateForLoginState(state: LoginStateStorage.LoginState) {
        Timber.d("Updating UI for login state $state")
        when (state) {
            LoginStateStorage.LoginState.LOGIN_STATE_LOGGED_IN -> {
                refreshAuthorization()
            }
            // The cast throws ClassCastException unless the injected LicenseMarker is a
            // DeviceInfoImpl.
            LoginStateStorage.LoginState.LOGIN_STATE_NOT_LOGGED_IN -> {
                (deviceInfo as DeviceInfoImpl).setLoggedOut(true)
                view.hideLoading()
            }
            else -> {
            }
        }
    }

    /**
     * Checks for stored credentials and lets LoginMigrationConsumer handle the result on the main
     * thread.
     */
    private fun refreshAuthorization() {
        // Casting before subscribing makes a wrong type fail here, not inside the stream.
        val deviceInfoImpl = deviceInfo as DeviceInfoImpl
        // Added to subscriptions, so onPause also disposes a pending credentials check.
        subscriptions.add(
            authorizationService.observeCredentialsStored()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    LoginMigrationConsumer(this, deviceInfoImpl),
                    MigrationErrorLogger
                )
        )
    }

    internal fun observeLoginState() {
        val vpnApi = IpvApplication.getVpnSdk()

        vpnApi.seedDatabase()
            .subscribe(
                LogoutClickHandler(this),
                DatabaseErrorHandler(this)
            )
    }
}
