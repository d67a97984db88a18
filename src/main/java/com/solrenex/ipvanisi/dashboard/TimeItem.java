/*
 * Dashboard row of type 3 that exposes a time string to TimeViewHolder.
 */
package com.solrenex.ipvanisi.dashboard;

class TimeItem extends DashboardRow {
    private String time;

    public String getTime() {
        return time;
    }

    @Override
    int getViewType() {
        return 3;
    }
}
