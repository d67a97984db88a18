package com.solrenex.ipvanisi.onboarding;

import android.content.SharedPreferences;

public final class OnboardingPreferencesFactory implements dagger.internal.Factory<OnboardingPreferences> {

    /**
     * Lets code outside this package create OnboardingPreferences.
     */
    public static OnboardingPreferences newInstance(final SharedPreferences preferences) {
        return new OnboardingPreferences(preferences);
    }
}
