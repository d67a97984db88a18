/*
 * Fills the account screen from stored account data and wires its two link buttons. When the view
 * state is set, the presenter installs click listeners that look up a URL string resource through
 * the clicked view's context and hand it to the view to open. It then copies the account name,
 * status, type and expiry date into the view and logs an "Account" screen event. Every step writes
 * through the view inherited from BasePresenter, so a view must be attached when setViewState
 * runs.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.view.View;

import com.cyvano.android.mvp.BasePresenter;
import com.cyvano.android.mvp.ViewState;
import com.cyvano.android.mvp.WithView;
import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.contract.AccountView;
import com.solrenex.ipvanisi.preferences.AccountInfo;

@WithView(AccountView.class)
public class AccountPresenter extends BasePresenter<AccountView> {

    /**
     * Source of the four displayed values; it is read again on every setViewState, so each rebind
     * shows the current data.
     */
    private final AccountInfo accountInfo;
    private final AnalyticsTracker analytics;

    AccountPresenter(AccountInfo accountInfo, AnalyticsTracker analytics) {
        this.accountInfo = accountInfo;
        this.analytics = analytics;
    }

    /**
     * The URL is looked up at click time from the clicked view's context rather than stored, so it
     * follows that context's resources.
     */
    private View.OnClickListener billingClickListener() {
        return v -> {
            Context c = v.getContext();
            String url = c.getString(R.string.url_billing);
            view.openUrl(url);
        };
    }

    private View.OnClickListener changePasswordClickListener() {
        return v -> {
            Context c = v.getContext();
            String url = c.getString(R.string.url_change_password);
            view.openUrl(url);
        };
    }

    private void bindAll() {
        bindEmail();
        bindSubscription();
        bindCredit();
        bindPlan();
    }

    private void bindSubscription() {
        String status = accountInfo.getStatus();
        view.setAccountStatus(status);
    }

    private void bindCredit() {
        // The account type is what the view shows as the current tier.
        String credit = accountInfo.getType();
        view.setCurrentTier(credit);
    }

    private void bindEmail() {
        String email = accountInfo.getAccountName();
        view.setEmail(email);
    }

    private void bindPlan() {
        String expiryDate = accountInfo.getExpiryDate();
        view.setRenewalDate(expiryDate);
    }

    @Override
    public void setViewState(ViewState viewState) {
        // Set listeners for buttons
        view.setBillingClickListener(billingClickListener());
        view.setChangePasswordClickListener(changePasswordClickListener());

        bindAll();
        analytics.logScreen("Account");
    }
}
