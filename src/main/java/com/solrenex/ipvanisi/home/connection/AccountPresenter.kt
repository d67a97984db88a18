package com.solrenex.ipvanisi.home.connection

import android.content.DialogInterface
import androidx.preference.Preference
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.account.login.LoginInteractor
import com.solrenex.ipvanisi.preferences.AccountInfo
import com.solrenex.ipvanisi.ui.view.AccountSettingsView
import f.a.b.a_2
import j.h.c_2
import k.a.b_2

/**
 * Fills the account preferences from AccountInfo and handles logout.
 */
@WithView(AccountSettingsView::class)
class AccountPresenter constructor(
    internal val authorizationService: LoginInteractor,
    private val accountRepository: AccountInfo
) : BasePresenter<AccountSettingsView>() {
    private val disposables = c_2()
    private val subscriptions: a_2 = a_2()

    private fun createLogoutListener(): DialogInterface.OnClickListener {
        return LogoutDialogClickListener(this)
    }

    private fun createPreferenceListener(): Preference.OnPreferenceClickListener {
        return SettingsLogoutPreferenceListener(this)
    }

    /**
     * The summary line shows the account status.
     */
    private fun showAccountName() {
        view.setSummary(accountRepository.getStatus())
    }

    private fun showPlan() {
        view.setPlan(accountRepository.getType())
    }

    /**
     * The email field is filled from the account name.
     */
    private fun showEmailAddress() {
        view.setEmail(accountRepository.getAccountName())
    }

    private fun showExpiry() {
        view.showTitle(accountRepository.getExpiryDate())
    }

    fun initView(): a_2 = subscriptions

    /**
     * The click listener is attached before the fields are filled.
     */
    override fun setViewState(stateBundle: ViewState) {
        view.setPreferenceClickListener(createPreferenceListener())
        showEmailAddress()
        showAccountName()
        showExpiry()
        showPlan()
    }

    /**
     * A failure while clearing either container is only logged, so reset never throws from here.
     * If the first call throws, the second is skipped.
     */
    override fun resetView() {
        super.resetView()
        try {
            disposables.b()
            subscriptions.b()
        } catch (e: Exception) {
            b_2.b(e, "Failed to composite unsubscribe")
        }
    }
}
