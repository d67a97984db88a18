/*
 * First onboarding screen: it only inflates a static layout, returns itself as its page view, and
 * keeps the base's empty setXOffset, so pager scrolling leaves it unchanged.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.view.View;

import com.solrenex.ipvanisi.R;

public class BeginOnboardingPage extends BaseOnboardingPage implements XOffsetPage {

    public BeginOnboardingPage(final Context context) {
        super(context);
    }

    @Override
    void inflateLayout() {
        inflate(getContext(), R.layout.view_onboarding_begin, this);
    }

    @Override
    void findViews() {
    }

    @Override
    void setupContent() {

    }

    @Override
    public View getView() {
        return this;
    }
}
