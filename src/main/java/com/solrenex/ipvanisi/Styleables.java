package com.solrenex.ipvanisi;

/**
 * Attribute sets of the app's own views, indexed as their readers expect.
 */
public final class Styleables {

    /**
     * 0 selected colour, 1 dot size, 2 stroke colour, 3 stroke width.
     */
    public static final int[] ViewPagerIndicator = R.styleable.ViewPagerIndicator;

    private Styleables() {
    }
}
