/*
 * Measures the line view once, just before its first draw, and stores the size-derived lengths the
 * line animation uses.
 */
package com.solrenex.ipvanisi.onboarding;

import android.view.ViewTreeObserver;

class LineViewPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final OnBoardingLineView lineView;

    LineViewPreDrawListener(final OnBoardingLineView lineView) {
        this.lineView = lineView;
    }

    @Override
    public boolean onPreDraw() {
        lineView.viewWidth = lineView.getMeasuredWidth();
        lineView.viewHeight = lineView.getMeasuredHeight();
        // Width plus height minus room for circles and stroke. For 300 by 200 with radius 10 and
        // stroke 4, this gives 452 and a widthRatio of about 0.66.
        lineView.availableLength = lineView.viewWidth
                + lineView.viewHeight
                - 4 * lineView.circleRadius
                - 2 * lineView.lineWidth;
        lineView.widthRatio = lineView.viewWidth / lineView.availableLength;

        // Removed after one pass, so later size changes are not measured.
        lineView.getViewTreeObserver().removeOnPreDrawListener(this);
        return true;
    }
}
