/*
 * Dagger factory that builds a new SettingsPresenter on each get call from the analytics provider.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SettingsPresenterFactory implements Factory<SettingsPresenter> {
    private final Provider<AnalyticsTracker> analyticsProvider;

    public SettingsPresenterFactory(Provider<AnalyticsTracker> analyticsProvider) {
        this.analyticsProvider = analyticsProvider;
    }

    @Override
    public SettingsPresenter get() {
        return new SettingsPresenter(analyticsProvider.get());
    }

    public static SettingsPresenterFactory create(Provider<AnalyticsTracker> analyticsProvider) {
        return new SettingsPresenterFactory(analyticsProvider);
    }
}
