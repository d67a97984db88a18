/*
 * Holder for TimeItem rows: it finds the time TextView once at construction and, on each bind,
 * copies the row's time string into it.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;
import android.widget.TextView;

import com.solrenex.ipvanisi.R;

class TimeViewHolder extends DashboardAdapter.DashboardViewHolder<TimeItem> {
    private TextView timeText;

    public TimeViewHolder(View view) {
        super(view);
        timeText = view.findViewById(R.id.view_dashboard_time_text);
    }

    void bind(TimeItem connectionStatus) {
        timeText.setText(connectionStatus.getTime());
    }
}
