package com.solrenex.ipvanisi.onboarding;

import android.content.SharedPreferences;

/**
 * Provide access to onboarding shared preferences.
 */
public class OnboardingPreferences {

    /**
     * Key name used to store onboarding version in preference.
     */
    private static final String onboardingPrefKey = "user:onboardingDisplayedVersion";

    /**
     * Current version of onboarding experience. If user opened application first time or
     * in last time were older onboarding she will be shown.
     */
    private static final int currentOnboardingVersion = 65815;

    private final SharedPreferences preferences;

    /**
     * Built outside this package through OnboardingPreferencesFactory.newInstance.
     */
    OnboardingPreferences(final SharedPreferences preferences) {
        this.preferences = preferences;
    }

    /**
     * Check if Onboarding should be shown.
     *
     * @return true if user has not saw onboarding so far or there is newer onboarding version
     */
    public boolean shouldShowOnboarding() {
        //fetch current onboarding version user saw.
        //in case user didn't see any onboarding so far a -1 will be returned.
        final int previousOnboarding = preferences.getInt(onboardingPrefKey, -1);
        //should show current onboarding if it is newer than the version the user saw.
        return currentOnboardingVersion > previousOnboarding;
    }

    /**
     * Call if onboarding has been finished in order to mark onboarding is not needed any more.
     */
    public void markOnboardingShown() {
        // apply updates memory at once, so shouldShowOnboarding returns false right after this.
        // The disk write happens in the background and may not finish if the process dies.
        final SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(onboardingPrefKey, currentOnboardingVersion);
        editor.apply();
    }
}
