/*
 * Draws a row of dots, one per page of the attached ViewPager, with the dot at index currentPage
 * filled and the others outlined. Colors, dot size and stroke width come from XML attributes at
 * creation. The page count comes from the pager, through PagerCountAdjuster when the pager
 * supports it, and sets the measured width.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.Styleables;

public class ViewPagerIndicator extends View {

    ViewPager viewPager;
    private int selectedColor;
    private int strokeColor;
    private int dotSize;
    private Paint strokePaint;
    private Paint fillPaint;
    int currentPage;

    private int strokeWidth;

    public ViewPagerIndicator(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    private void initPaints() {
        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setColor(strokeColor);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        fillPaint.setColor(selectedColor);
    }

    private int getDefColor() {
        return ContextCompat.getColor(getContext(), R.color.colorAccent);
    }

    private int getHeightDimension() {
        return dotSize;
    }

    private ViewPager.OnPageChangeListener getPageChangeListener() {
        return new IndicatorPageListener(this);
    }

    private int getPageCount() {

        // With no pager attached, the count is 0, so the view measures zero wide and draws
        // nothing.
        if (viewPager == null) {
            return 0;
        }

        if (viewPager instanceof PagerCountAdjuster) {
            return ((PagerCountAdjuster) viewPager).getAdjustedCount();
        }

        return viewPager.getAdapter().getCount();
    }

    private int getWidthDimension() {
        return getPageCount() * 2 * dotSize;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        final int evenNumber = 2;
        // Walks i from 0 to twice the page count and draws only at odd i, so centers fall at
        // dotSize, 3·dotSize and so on. Four pages at dotSize 12 give centers 12, 36, 60 and 84
        // within a width of 96.
        final int pageCount = getPageCount() * evenNumber;

        int currentDraw = 0;

        for (int i = 0; i <= pageCount; i++) {
            if (i % evenNumber == 0) {
                continue;
            }
            final float x = dotSize * i;
            // Integer division: an odd dotSize such as 13 gives 6 for both the center height and
            // the radius.
            final float y = dotSize / evenNumber;

            if (currentDraw == currentPage) {
                canvas.drawCircle(x, y, dotSize / evenNumber, fillPaint);
            } else {
                canvas.drawCircle(x, y, dotSize / evenNumber - strokeWidth, strokePaint);
            }
            currentDraw++;
        }
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Replaces whatever super measured, ignoring the parent's constraints in the measure
        // specs.
        setMeasuredDimension(getWidthDimension(), getHeightDimension());
    }

    public void setViewPager(final ViewPager pager) {
        viewPager = pager;
        // Each call adds another listener; listeners from earlier calls stay registered.
        pager.addOnPageChangeListener(getPageChangeListener());
    }

    private void readAttributes(final AttributeSet attributes) {

        final TypedArray arr = getContext()
                .obtainStyledAttributes(attributes, Styleables.ViewPagerIndicator, 0, 0);
        try {
            // Indexes as read here: 0 is the selected color, 1 the dot size, 2 the stroke color
            // and 3 the stroke width. Missing sizes default to 0.
            selectedColor = arr.getColor(0, getDefColor());
            strokeColor = arr.getColor(2, getDefColor());
            dotSize = arr.getDimensionPixelSize(1, 0);
            strokeWidth = arr.getDimensionPixelSize(3, 0);
        } finally {
            arr.recycle();
        }

        applyDefaultColors();
    }

    private void applyDefaultColors() {
        // A color of 0, which is fully transparent, counts as unset and is replaced by
        // colorAccent, so transparent dots can't be configured.
        if (selectedColor == 0) {
            selectedColor = getDefColor();
        }

        if (strokeColor == 0) {
            strokeColor = getDefColor();
        }

        // Paints are created after defaulting, so they take the final colors.
        initPaints();
    }
}
