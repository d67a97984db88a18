package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.preferences.AccountInfo;

import dagger.internal.Factory;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    /**
     * Builds a new presenter on every call; nothing is cached.
     */
    public static AccountPresenter create(AccountInfo accountInfo, AnalyticsTracker analytics) {
        return new AccountPresenter(accountInfo, analytics);
    }
}
