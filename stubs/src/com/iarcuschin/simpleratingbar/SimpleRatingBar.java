// Stand-in for the SimpleRatingBar library's com.iarcuschin.simpleratingbar.SimpleRatingBar, not the
// real widget: Android's own RatingBar with five whole stars, which the user taps or drags to rate.
package com.iarcuschin.simpleratingbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

public class SimpleRatingBar extends RatingBar {

    public SimpleRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setNumStars(5);
        setStepSize(1f);
        setIsIndicator(false);
    }
}
