/*
 * TextView that shows connection uptime and refreshes itself while attached to a window. Each
 * constructor injects a BandwidthStats formatter through the app component. Attaching posts a
 * TimerTickRunnable at once, which sets the text and reposts itself every 2 seconds. Detaching
 * removes it from the Handler, which stops the loop.
 */
package com.solrenex.ipvanisi.dashboard;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.util.BandwidthStats;

import javax.inject.Inject;

public class ConnectionTimerView extends AppCompatTextView {
    @Inject
    BandwidthStats timerFormatter;
    final Handler handler = new Handler();
    private final Runnable tickRunnable = new TimerTickRunnable(this);

    public ConnectionTimerView(Context context) {
        super(context);

        init();
    }

    private void init() {
        IpvApplication.getAppComponent().inject(this);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // A delay of 0 fills the text on the next looper pass instead of after a first 2-second
        // wait.
        handler.postDelayed(tickRunnable, 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        handler.removeCallbacks(tickRunnable);
    }

    public ConnectionTimerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        init();
    }

    public ConnectionTimerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        init();
    }
}
