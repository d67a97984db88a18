package com.solrenex.ipvanisi.contract

import android.view.View
import com.cyvano.android.mvp.MvpView

/**
 * The account screen: the account's email, status, plan and renewal date, and the billing and
 * change-password links.
 */
interface AccountView : MvpView {

    fun setEmail(email: String?)

    fun setAccountStatus(accountStatus: String)

    fun setCurrentTier(currentTier: String)

    fun setRenewalDate(renewalDate: String)

    fun setBillingClickListener(onBillingClick: View.OnClickListener)

    fun setChangePasswordClickListener(onChangePasswordClick: View.OnClickListener)

    fun showMessage(message: String?)

    /**
     * Opens the given web page.
     */
    fun openUrl(url: String)
}
