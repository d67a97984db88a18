/*
 * Onboarding screen whose animated line starts top-right, runs left along the top and then down.
 * It grows as the page nears center, since setXOffset passes the offset straight to the line.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.view.View;

import com.solrenex.ipvanisi.R;

public class RegionOnboardingPage extends BaseOnboardingPage implements XOffsetPage {

    private OnBoardingLineView lineView;

    public RegionOnboardingPage(final Context context) {
        super(context);
    }

    @Override
    void findViews() {
        lineView = findViewById(R.id.onboardingAnimatingLineView);
    }

    @Override
    void inflateLayout() {
        inflate(getContext(), R.layout.view_onboarding_region_view, this);
    }

    @Override
    void setupContent() {
        lineView.setHorizontalDirection(1);
        lineView.setVerticalDirection(2);
    }

    @Override
    public void setXOffset(final float offset) {
        lineView.setProgress(offset);
    }

    @Override
    public View getView() {
        return this;
    }
}
