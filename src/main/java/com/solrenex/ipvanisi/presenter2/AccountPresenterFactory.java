/*
 * Dagger factory that builds an AccountPresenter from two providers. get pulls an AccountInfo and
 * an AnalyticsTracker from the providers on each call and passes them to newInstance, so every get
 * returns a new presenter. create and newInstance are static shortcuts for building the factory or
 * the presenter directly.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.preferences.AccountInfo;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class AccountPresenterFactory implements Factory<AccountPresenter> {
    private final Provider<AccountInfo> accountInfoProvider;

    private final Provider<AnalyticsTracker> analyticsProvider;

    public AccountPresenterFactory(Provider<AccountInfo> accountInfoProvider, Provider<AnalyticsTracker> analyticsProvider) {
        this.accountInfoProvider = accountInfoProvider;
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public AccountPresenter get() {
        // The providers are queried on each call rather than cached in the factory.
        return newInstance(accountInfoProvider.get(), analyticsProvider.get());
    }

    public static AccountPresenterFactory create(Provider<AccountInfo> accountInfoProvider,
                                                 Provider<AnalyticsTracker> analyticsProvider) {
        return new AccountPresenterFactory(accountInfoProvider, analyticsProvider);
    }

    public static AccountPresenter newInstance(AccountInfo accountInfo, AnalyticsTracker analytics) {
        return new AccountPresenter(accountInfo, analytics);
    }
}
