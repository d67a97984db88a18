/*
 * Forwards a tap to the owning OnboardingView's onNext, which advances a page or finishes on the
 * last one.
 */
package com.solrenex.ipvanisi.onboarding;

import android.view.View;

class BeginClickListener implements View.OnClickListener {
    final OnboardingView owner;

    BeginClickListener(final OnboardingView owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(final View view) {
        owner.onNext();
    }
}
