package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.preferences.AccountInfo;

import d.a.b_2;

public final class AccountPresenterFactory implements b_2<AccountPresenter> {
    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    public static AccountPresenter create(AccountInfo accountInfo, AnalyticsTracker analytics) {
        return new AccountPresenter(accountInfo, analytics);
    }
}
