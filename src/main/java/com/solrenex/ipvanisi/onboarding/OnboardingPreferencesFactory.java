/*
 * Dagger factory for OnboardingPreferences. get pulls SharedPreferences from the provider and
 * constructs a new instance on every call, with nothing cached. newInstance builds one directly
 * from preferences already at hand.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.SharedPreferences;

import javax.inject.Provider;

public final class OnboardingPreferencesFactory implements dagger.internal.Factory<OnboardingPreferences> {
    private final Provider<SharedPreferences> preferencesProvider;

    public OnboardingPreferencesFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OnboardingPreferences get() {
        return newInstance(preferencesProvider.get());
    }

    /**
     * Only wraps the provider; nothing is read until get runs.
     */
    public static OnboardingPreferencesFactory create(Provider<SharedPreferences> preferencesProvider) {
        return new OnboardingPreferencesFactory(preferencesProvider);
    }

    public static OnboardingPreferences newInstance(final SharedPreferences preferences) {
        return new OnboardingPreferences(preferences);
    }
}
