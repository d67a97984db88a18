/*
 * Draws a line that grows along two edges of the view, with a circle at its tip. Sizes come from a
 * one-time pre-draw measurement. setProgress maps a page offset through an accelerating curve to a
 * length, and updatePath rebuilds the path. The start point and each segment record the circle's
 * position in pointX and pointY, and onDraw then draws both.
 */
package com.solrenex.ipvanisi.onboarding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Interpolator;

import androidx.core.content.ContextCompat;

import com.solrenex.ipvanisi.R;

public class OnBoardingLineView extends View {

    float circleRadius;
    float lineWidth;
    float viewWidth;
    float viewHeight;
    /**
     * Written by LineViewPreDrawListener. Until it runs, these and viewWidth are 0, so updatePath
     * falls back to the vertical path.
     */
    float availableLength;
    float widthRatio;
    private Path path;
    private Paint paint;
    private float animatedLength;
    private float pointX;
    private float pointY;
    private Interpolator interpolator;
    /**
     * Values 1 and 2 choose the starting corner and heading; any other value sends the matching
     * coordinates to 0.
     */
    int horizontalDirection;
    int verticalDirection;

    //region public methods
    public OnBoardingLineView(final Context context) {
        super(context);
        initialize();
    }

    public void setHorizontalDirection(final int horizontalDirection) {
        this.horizontalDirection = horizontalDirection;
    }

    public void setVerticalDirection(final int verticalDirection) {
        this.verticalDirection = verticalDirection;
    }

    public OnBoardingLineView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void setProgress(final float offset) {
        //progress is the inverse of the page offset
        final float inDuration = 1 - offset;
        // Offset 0 (page centered) gives the full length and offset 1 (one page to the right)
        // gives none. With AccelerateInterpolator's square curve, offset 0.5 gives 0.25 of
        // availableLength.
        final float actual = interpolator.getInterpolation(inDuration);
        updatePath(actual);
    }
    //endregion

    //region private methods
    private void buildInitialPath(final Path path) {
        // Fallback path: a vertical line up from the bottom center, with the circle one radius
        // above its top.
        path.moveTo(viewWidth / 2.0f, viewHeight);
        path.lineTo(viewWidth / 2.0f, viewHeight - animatedLength);
        setPoint(viewWidth / 2.0f, viewHeight - animatedLength - circleRadius);
    }

    private void updatePath(final float progress) {
        // For example, availableLength 452 and progress 0.25 give animatedLength 113. The path is
        // rebuilt from scratch each time rather than extended.
        animatedLength = availableLength * progress;
        path = new Path();
        // Views too narrow for circle and stroke get the single vertical line instead of the
        // two-segment path.
        if (viewWidth > circleRadius + 4.0f * lineWidth) {
            setStartPoint(path);
            setLine1(path);

            // The second segment appears only once the length passes the width: with widthRatio
            // 0.66, progress 0.8 draws both.
            if (progress > widthRatio) {
                setLine2(path);
            }
        } else {
            buildInitialPath(path);
        }
        invalidate();
    }

    private void setLine1(final Path path) {
        float circleX = pointX;
        float x;
        float y;

        // Direction 1 runs left from the right edge and direction 2 runs right, each clamped short
        // of the far edge. With width 300, radius 10, stroke 4 and length 113, direction 1 gives x
        // = max(14, 163) = 163 and a circle x of 153.
        switch (horizontalDirection) {
            case 1:
                x = Math.max(circleRadius + lineWidth,
                        viewWidth - animatedLength - 2 * circleRadius - lineWidth);
                circleX = x - circleRadius;
                break;

            case 2:
                x = Math.min(viewWidth - lineWidth - 2 * circleRadius,
                        2 * circleRadius + lineWidth + animatedLength);
                circleX = circleRadius + x;
                break;

            default:
                x = 0;
                break;
        }

        // Vertical direction 1 keeps this segment along the bottom and 2 keeps it along the top;
        // height 200 gives y 186 or 14.
        switch (verticalDirection) {
            case 1:
                y = viewHeight - circleRadius - lineWidth;
                break;
            case 2:
                y = lineWidth + circleRadius;
                break;
            default:
                y = 0;
                break;
        }

        //the circle sits one radius beyond the end of the line
        setPoint(circleX, y);
        path.lineTo(x, y);
    }

    private void setLine2(final Path path) {
        float circleY = pointY;
        float x;
        float y;
        // Positive whenever updatePath calls this, since progress above widthRatio means
        // animatedLength above viewWidth.
        final float remaining = animatedLength - viewWidth;

        // The vertical segment stands at the far end of the horizontal run, for example x 14 for
        // direction 1 with radius 10 and stroke 4.
        switch (horizontalDirection) {
            case 1:
                x = circleRadius + lineWidth;
                break;

            case 2:
                x = viewWidth - 2 * circleRadius - lineWidth;
                break;

            default:
                x = 0;
                break;
        }

        // Direction 1 climbs from the bottom and 2 descends from the top, clamped short of the
        // opposite edge. With height 200 and length 361.6, remaining is 61.6, so direction 1 gives
        // y = max(24, 114.4) and a circle y of 104.4.
        switch (verticalDirection) {
            case 1:
                y = Math.max(circleRadius * 2 + lineWidth,
                        viewHeight - remaining - lineWidth - circleRadius * 2);
                circleY = y - circleRadius;
                break;

            case 2:
                y = Math.min(viewHeight - circleRadius * 2 - lineWidth,
                        remaining + circleRadius * 2 + lineWidth);
                circleY = circleRadius + y;
                break;

            default:
                y = 0;
                break;
        }

        //the circle sits one radius beyond the end of the line
        setPoint(x, circleY);
        path.lineTo(x, y);
    }

    /**
     * Starts at the corner picked by the directions, inset by radius plus stroke: x = width -
     * radius - stroke for direction 1, and radius + stroke for 2. Other values leave x at the
     * previous circle position.
     */
    private void setStartPoint(final Path path) {
        float x = pointX;
        float y;
        switch (horizontalDirection) {
            case 1:
                x = viewWidth - 2 * circleRadius - lineWidth;
                x += circleRadius;
                break;

            case 2:
                x = 2 * circleRadius + lineWidth;
                x -= circleRadius;
                break;

            default:
                break;
        }

        switch (verticalDirection) {
            case 1:
                y = viewHeight - circleRadius - lineWidth;
                break;
            case 2:
                y = lineWidth + circleRadius;
                break;
            default:
                y = 0;
                break;
        }

        setPoint(x, y);
        path.moveTo(x, y);
    }

    private void initialize() {
        path = new Path();
        initPaints();
        final Resources resources = getContext().getResources();
        circleRadius = resources.getDimensionPixelSize(R.dimen.onboarding_circle_radius);
        interpolator = new AccelerateInterpolator();

        // Sizes are unknown until layout, so measurement waits for the one-shot pre-draw listener.
        getViewTreeObserver().addOnPreDrawListener(new LineViewPreDrawListener(this));
    }

    /**
     * Each path step overwrites this, so the last step called decides where onDraw puts the
     * circle.
     */
    private void setPoint(final float x, final float y) {
        pointX = x;
        pointY = y;
    }

    private void initPaints() {
        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        // The stroke width also serves as the inset in all path geometry.
        lineWidth = getContext()
                .getResources()
                .getDimensionPixelSize(R.dimen.onboarding_line_width);
        paint.setStrokeWidth(lineWidth);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.orange_accent));
        paint.setAntiAlias(true);
    }
    //endregion

    @Override
    protected void onDraw(final Canvas canvas) {
        canvas.drawPath(path, paint);
        canvas.drawCircle(pointX, pointY, circleRadius, paint);
    }
}
