/*
 * Lets a pager report its page count and current page adjusted from the adapter's raw values.
 */
package com.solrenex.ipvanisi.onboarding;

interface PagerCountAdjuster {
    int getAdjustedCount();

    int getAdjustedCurrentItem();
}
