/*
 * Ends onboarding at once, whatever page is showing, by having the owning OnboardingView notify
 * its finished listener.
 */
package com.solrenex.ipvanisi.onboarding;

import android.view.View;

class SkipClickListener implements View.OnClickListener {
    final OnboardingView owner;

    SkipClickListener(final OnboardingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.notifyFinished();
    }
}
