/*
 * ViewPager for onboarding. It gives every page its scroll position through setXOffset and forces
 * scrolls to a fixed 800 ms decelerating animation when the scroller field can be replaced. It
 * reports counts one lower than the adapter's, which the indicator uses for its dot count.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.Scroller;

import androidx.viewpager.widget.ViewPager;

import java.lang.reflect.Field;

public class OnboardingViewPager extends ViewPager implements PagerCountAdjuster {

    public OnboardingViewPager(final Context context) {
        super(context);
        setupPager();
    }

    public OnboardingViewPager(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        setupPager();
    }

    /**
     * Setup animation effect for page screen changes
     */
    private void setupPager() {
        //pass each page its offset
        setPageTransformer(false, new XOffsetPageTransformer());
        try {
            // Looks up ViewPager's declared field n and assigns the custom scroller to it. Any
            // lookup or access failure is swallowed, and the stock scroller stays.
            final Field mScroller = ViewPager.class.getDeclaredField("n");
            mScroller.setAccessible(true);
            final Scroller scroller = new FixedDurationScroller(getContext(), new DecelerateInterpolator());
            mScroller.set(this, scroller);
        } catch (final Exception e) {
            //do nothing - if can't override scroller
            //the default one stays
        }
    }

    @Override
    public int getAdjustedCount() {
        return getAdapter().getCount() - 1;
    }

    @Override
    public int getAdjustedCurrentItem() {
        // The first page yields -1.
        return getCurrentItem() - 1;
    }

    private static class FixedDurationScroller extends Scroller {

        /**
         * Replaces every requested duration, so each scroll started through either overload lasts
         * 800 ms regardless of distance.
         */
        private final int duration = 800;

        FixedDurationScroller(final Context context, final Interpolator interpolator) {
            super(context, interpolator);
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy,
                                final int duration) {
            super.startScroll(startX, startY, dx, dy, this.duration);
        }

        @Override
        public void startScroll(final int startX, final int startY, final int dx, final int dy) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }

    public class XOffsetPageTransformer implements ViewPager.PageTransformer {

        /**
         * The position is the page's offset from the current one: 0 when centered, 1 one page to
         * the right, -1 one to the left. Every page view must implement XOffsetPage, or the cast
         * throws ClassCastException.
         */
        @Override
        public void transformPage(final View page, final float position) {
            ((XOffsetPage) page).setXOffset(position);
        }
    }
}
