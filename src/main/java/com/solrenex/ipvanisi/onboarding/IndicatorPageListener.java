/*
 * Keeps a ViewPagerIndicator's current page in step with its pager: on each page selection it
 * stores the page index in the indicator and invalidates it so it redraws, while scroll callbacks
 * do nothing.
 */
package com.solrenex.ipvanisi.onboarding;

import androidx.viewpager.widget.ViewPager;

class IndicatorPageListener implements ViewPager.OnPageChangeListener {
    final ViewPagerIndicator indicator;

    IndicatorPageListener(ViewPagerIndicator indicator) {
        this.indicator = indicator;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // A PagerCountAdjuster reports its own adjusted index, which is used instead of the raw
        // position.
        if (this.indicator.viewPager instanceof PagerCountAdjuster) {
            this.indicator.currentPage = ((PagerCountAdjuster) this.indicator.viewPager).getAdjustedCurrentItem();
        } else {
            this.indicator.currentPage = position;
        }
        this.indicator.invalidate();
    }
}
