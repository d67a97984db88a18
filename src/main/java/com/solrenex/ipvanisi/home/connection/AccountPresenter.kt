/*
 * Fills the account settings screen from the stored account info and holds the listeners and
 * subscription containers the screen needs. When a view state is applied, it first installs the
 * logout preference click listener, then pushes the account name, status, expiry date and type
 * through four separate view calls. Callers add work to the RxJava 2 container that initView
 * returns. resetView clears that container and the RxJava 1 one, so both can be reused when the
 * next view attaches.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.DialogInterface
import androidx.preference.Preference
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.preferences.AccountInfo
import com.solrenex.ipvanisi.ui.view.AccountSettingsView
import io.reactivex.disposables.CompositeDisposable
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

@WithView(AccountSettingsView::class)
class AccountPresenter constructor(
    internal val authService: LoginInteractor,
    private val accountRepository: AccountInfo
) : BasePresenter<AccountSettingsView>() {
    private val disposables = CompositeSubscription()
    private val subscriptions: CompositeDisposable = CompositeDisposable()

    /**
     * The logout dialog's listener, for the logout preference.
     */
    internal val logoutListener: DialogInterface.OnClickListener
        get() = createLogoutListener()

    /**
     * A new listener is built on every read of logoutListener, and each one holds a reference to
     * this presenter.
     */
    private fun createLogoutListener(): DialogInterface.OnClickListener {
        return LogoutDialogClickListener(this)
    }

    private fun createPreferenceListener(): Preference.OnPreferenceClickListener {
        return SettingsLogoutPreferenceListener(this)
    }

    private fun showAccountName() {
        view.setSummary(accountRepository.getStatus())
    }

    private fun showPlan() {
        view.showError(accountRepository.getType())
    }

    private fun showEmailAddress() {
        view.setEmail(accountRepository.getAccountName())
    }

    private fun showExpiry() {
        view.showTitle(accountRepository.getExpiryDate())
    }

    fun initView(): CompositeDisposable = subscriptions

    override fun setViewState(stateBundle: ViewState) {
        view.setPreferenceClickListener(createPreferenceListener())
        showEmailAddress()
        showAccountName()
        showExpiry()
        showPlan()
    }

    override fun resetView() {
        super.resetView()
        // Clearing leaves both containers usable. Any exception here is logged and swallowed, so
        // resetView never throws after the base reset has already run.
        try {
            disposables.clear()
            subscriptions.clear()
        } catch (e: Exception) {
            Timber.e(e, "Failed to composite unsubscribe")
        }
    }
}
