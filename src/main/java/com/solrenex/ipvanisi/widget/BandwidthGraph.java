package com.solrenex.ipvanisi.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;

import com.solrenex.ipvanisi.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Class for displaying VPN throughput data as graph
 */
public class BandwidthGraph extends FrameLayout {

    private final Paint downloadPaint;
    private final Paint uploadPaint;
    private final Paint scaleLinePaint;
    private final Paint timeTextPaint;
    private final List<Long> downloadHistory;
    private final List<Long> timeHistory;
    private final List<Long> uploadHistory;
    private final float timeScaleMargin;
    private final float gradientHeight;
    private final ProgressBar loadingIndicator;
    /**
     * Floor for the vertical value range, so small traffic does not stretch to full height. With
     * values 500 to 600 the range becomes 1024, and the top point sits about 10% above the bottom.
     */
    private int minRange        = 1024; // minimum vertical range

    public BandwidthGraph(Context context) {
        this(context, null);
    }

    public BandwidthGraph(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Builds every paint from resources once and adds a spinner that starts hidden. The two
     * shorter constructors end here.
     */
    public BandwidthGraph(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // The history of download, upload and time values, to be displayed on the graph.
        downloadHistory     = new LinkedList<>();
        uploadHistory       = new LinkedList<>();
        timeHistory         = new LinkedList<>();

        // Shared paint object for drawing the download and upload lines.
        Paint linePaint = new Paint();
        linePaint.setAntiAlias(true);
        linePaint.setStyle(Paint.Style.STROKE);

        // Paint object specifically for drawing the download area - fill style.
        downloadPaint = new Paint(linePaint);
        downloadPaint.setColor(ContextCompat.getColor(getContext(), R.color.bandwidth_down));
        downloadPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.graph_stroke));
        downloadPaint.setStyle(Paint.Style.FILL);

        // Paint object specifically for drawing the upload area - fill style.
        uploadPaint = new Paint(linePaint);
        uploadPaint.setColor(ContextCompat.getColor(getContext(), R.color.bandwidth_up_start));
        uploadPaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.graph_stroke));
        uploadPaint.setStyle(Paint.Style.FILL);

        // Create scale lines
        scaleLinePaint  = new Paint();
        scaleLinePaint.setColor(ContextCompat.getColor(getContext(), R.color.graph_scale_line));
        scaleLinePaint.setStrokeWidth(getResources().getDimensionPixelSize(R.dimen.graph_scale_divider_height));

        // Text scale
        timeTextPaint   = new Paint();
        timeTextPaint.setColor(ContextCompat.getColor(getContext(), R.color.white_50));
        timeTextPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.graph_time_scale));
        timeTextPaint.setTextAlign(Paint.Align.CENTER);

        // Text scale margin
        timeScaleMargin = getResources().getDimensionPixelSize(R.dimen.graph_time_scale_margin);

        // Gradient height
        gradientHeight   = getResources().getDimensionPixelSize(R.dimen.graph_time_scale_gradient);

        // Add loading indicator
        loadingIndicator = new ProgressBar(context);
        int primaryColor = ContextCompat.getColor(context, R.color.colorAccent);
        loadingIndicator.setVisibility(View.INVISIBLE);
        // SRC_IN replaces the spinner's colour with the accent while keeping its alpha shape.
        loadingIndicator.getIndeterminateDrawable().setColorFilter(
                primaryColor,
                PorterDuff.Mode.SRC_IN
        );

        // FrameLayout.LayoutParams takes pixels, so the spinner is 72 by 72 pixels whatever the
        // screen density.
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(72,72);
        ((FrameLayout.LayoutParams) lp).gravity = Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL;
        addView(loadingIndicator, lp);
    }

    /**
     * Removes all history.
     */
    private void clearHistory() {
        downloadHistory.clear();
        uploadHistory.clear();
        timeHistory.clear();
    }

    /**
     * Replaces the graph data with the given download, upload and time values.
     * @param downloadHistoryUpdate A List of download values to be shown.
     * @param uploadHistoryUpdate A List of upload values to be shown.
     * @param timeUpdate A List of time values to be shown.
     */
    public void setData(List<Long> downloadHistoryUpdate, List<Long> uploadHistoryUpdate, List<Long> timeUpdate) {
        // Remove all current history
        clearHistory();

        // Add history
        downloadHistory.addAll(downloadHistoryUpdate);
        // Elements are copied, so later changes to the caller's lists show only after the next
        // setData call.
        uploadHistory.addAll(uploadHistoryUpdate);
        timeHistory.addAll(timeUpdate);

        // Redraw graph
        invalidate();
    }

    public void hideLoading() {
        // INVISIBLE keeps the spinner's layout slot, so showing it again needs no relayout.
        loadingIndicator.setVisibility(View.INVISIBLE);
    }

    public void showLoading() {
        loadingIndicator.setVisibility(View.VISIBLE);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Scale lines are drawn before the size check so they appear even with no data.
        drawScaleLines(canvas);

        // drawGraph takes min and max over both histories, and Collections.min throws on an empty
        // list, so both must hold data. Two points is the least that makes a line.
        if (uploadHistory.size() < 2 || downloadHistory.size() < 2)
            return;

        Context context = getContext();
        int downloadColor       = ContextCompat.getColor(context, R.color.bandwidth_down);
        int uploadColorStart    = ContextCompat.getColor(context, R.color.bandwidth_up_start);
        int uploadColorEnd      = ContextCompat.getColor(context, R.color.bandwidth_up_end);

        // Draw download and upload data. We need to draw the downloadPaint one first, so the
        // uploads line is in front of it.
        final Paint downloadPaint = this.downloadPaint;
        drawGraph(
                canvas,
                downloadHistory,
                downloadPaint,
                downloadColor, downloadColor
        );

        final Paint uploadPaint = this.uploadPaint;
        drawGraph(
                canvas,
                uploadHistory,
                uploadPaint,
                uploadColorStart, uploadColorEnd
        );

        // Draw time scale
        drawTimeLabels(canvas, timeHistory);
    }

    /**
     * Draws a graph for the given list of data and corresponding paint.
     *
     * This function calculates the required X and Y coordinates and draws all the cubic line
     * segments required to draw a smooth curve.
     * Depending on which list is passed this method will either draw for upload or download, and
     * the properties will be set from the passed paint object.
     * @param canvas The {@link Canvas} to draw on.
     * @param dataHistory A {@link List} of Long values to be graphed.
     * @param paint The {@link Paint} to be used for this graph.
     * @param startColor Gradient color at the bottom of the graph.
     * @param endColor Gradient color at the top of the gradient area.
     */
    private void drawGraph(Canvas canvas, List<Long> dataHistory, Paint paint, int startColor, int endColor) {

        // Determine the values for scaling.
        long downloadMin    = Collections.min(uploadHistory);
        // Both histories feed the scale, so the download and upload curves share one vertical axis
        // and stay comparable.
        long uploadMin      = Collections.min(downloadHistory);
        long downloadMax    = Collections.max(uploadHistory);
        long uploadMax      = Collections.max(downloadHistory);

        long graphMin       = Math.min(downloadMin, uploadMin);
        long graphMax       = Math.max(downloadMax, uploadMax);

        // Count Values
        int entryCount = dataHistory.size();

        // Canvas dimensions.
        int graphWidth      = canvas.getWidth();
        int graphHeight     = canvas.getHeight();

        // Value range, at least minRange.
        long graphRange     = graphMax - graphMin;
        // From here the range is at least minRange. While minRange is positive, this also keeps
        // the yPixelDensity division off zero when all values are equal.
        graphRange          = Math.max(graphRange, minRange);

        // Nothing to draw without a range, a maximum or a height.
        if (graphRange == 0
                || graphMax == 0
                || graphHeight == 0)
            return;

        // Calculate the width of each vertical division
        float xInterval     = graphWidth / (float) entryCount;
        // Calculate the pixels per unit of value on the graph.
        float yPixelDensity = graphHeight / (float) graphRange;

        // Lists for storing pre-calculated X and Y data
        LinkedList<Float> xArray    = new LinkedList<>();
        LinkedList<Float> yArray    = new LinkedList<>();

        // Start a new Path.
        Path path = new Path();

        // Iterate over the data and build the path.
        for (int i = 0; i < entryCount; i++) {

            // The first value needs just to be added plainly.
            float x;
            if (i == 0) {
                x = 0;
            } else {
                // The second point jumps to 2 * xInterval and the last lands on the right edge.
                // With 10 entries on a 1000 px canvas, points sit at 0, 200, 300, ..., 1000.
                x = xInterval * i + xInterval;
            }

            // Subtract the min value to 'normalise' the graph to have a 0 minimum.
            long yValue = dataHistory.get(i) - graphMin;

            // Invert the Y, because (0,0) is top left and we want the graph the other way.
            float y = graphHeight - (yValue * yPixelDensity);

            // Add them to our 'cache' arrays.
            xArray.add(x);
            yArray.add(y);

            // Index of the previous point, or the first one when i == 0.
            int thisNormalisedValue = i == 0 ? 0 : i - 1;

            // Get a point between the current point and previous, for use as control points.
            float previousX = x - (x - xArray.get(thisNormalisedValue)) / 2;

            // Draw from the previous point (or start) to the current point, with a cubic bezier.
            // It uses two control points, which are defined by the midpoint X between
            // the previous point, and the current point.
            path.cubicTo(previousX, yArray.get(thisNormalisedValue), previousX, y, x, y);
        }

        // The gradient runs from the bottom up over gradientHeight, and CLAMP fills everything
        // above with endColor. Download passes one colour twice, giving a solid fill.
        Shader shader = new LinearGradient(0,graphHeight, 0, graphHeight - gradientHeight, startColor, endColor, Shader.TileMode.CLAMP);
        // The shader is rebuilt on each draw because it depends on the canvas height.
        paint.setShader(shader);

        // Draw some more lines to make it a bounding rectangle
        path.lineTo(xArray.getLast(), graphHeight);
        path.lineTo(0,graphHeight);
        path.close();

        // Pass it all off to the canvas.
        canvas.drawPath(path, paint);
    }

    /**
     * Draws the horizontal scale lines to the canvas.
     * @param canvas The {@link Canvas} to draw on.
     */
    private void drawScaleLines(Canvas canvas) {
        int total_segment       = 5; // 5 segments
        // Integer division gives five equal bands. A 500 px canvas gets lines at 100, 200, 300 and
        // 400.
        int quarterCanvasHeight = canvas.getHeight() / total_segment;
        int startX              = 0;
        int stopX               = canvas.getWidth();

        // Draw 4 scale lines at n * fifth height on the Y axis.
        for (int lineIteration = 0; lineIteration < total_segment; lineIteration++) {
            if (lineIteration == 0) // skip the first line
                continue;
            
            int lineHeight = lineIteration * quarterCanvasHeight;
            canvas.drawLine(startX, lineHeight, stopX, lineHeight, scaleLinePaint);
        }
    }

    private void drawTimeLabels(Canvas canvas, List<Long> timeHistory) {

        // Calculate width per entry
        float xInterval     = canvas.getWidth() / timeHistory.size();
        for (int i = 0; i < timeHistory.size(); i++) {
            long difference;
            // A zero timestamp means no time for that slot and yields the placeholder label.
            if (timeHistory.get(i) == 0) {
                difference = 0;
            } else {
                difference = System.currentTimeMillis() - timeHistory.get(i);
            }
            // Only minutes and seconds within the hour are shown, so 75 minutes reads as 15.
            long minutes        = TimeUnit.MILLISECONDS.toMinutes(difference) % 60;
            long seconds        = TimeUnit.MILLISECONDS.toSeconds(difference) % 60;

            // Labels run right to left, with index 0 at the right edge.
            float xCursor       = canvas.getWidth() - (i * xInterval);
            String timeString;
            if (minutes == 0 && seconds == 0) {
                timeString = "-:-";
            } else {
                // Locale.ENGLISH keeps ASCII digits whatever the device locale.
                timeString = String.format(Locale.ENGLISH, "- %02d:%02d", minutes, seconds);
            }

            // Draw it every 3rd x-interval and skip the first index.
            if (i % 3 != 0 || i == 0)
                continue;

            // Draw above the bottom
            canvas.drawText(timeString, xCursor, canvas.getHeight() - timeScaleMargin, timeTextPaint);
        }
    }
}
