/*
 * Carries three sample series for the bandwidth graph row, view type 6, which
 * BandwidthGraphViewHolder hands to the graph view.
 */
package com.solrenex.ipvanisi.dashboard;

import java.util.LinkedList;
import java.util.List;

class BandwidthGraphRow extends DashboardRow {
    private List<Long> downSamples = new LinkedList<>();
    private List<Long> upSamples = new LinkedList<>();
    private List<Long> totalSamples = new LinkedList<>();

    /**
     * Each setter copies its argument into a fresh LinkedList, so later changes to the caller's
     * list don't reach the row. The getters return the row's own lists, which callers can change
     * in place.
     */
    void setDownSamples(List<Long> downHistory) {
        downSamples = new LinkedList<>(downHistory);;
    }

    List<Long> getDownSamples() {
        return downSamples;
    }

    List<Long> getUpSamples() {
        return upSamples;
    }


    List<Long> getTotalSamples() {
        return totalSamples;
    }

    void setUpSamples(List<Long> upHistory) {
        upSamples = new LinkedList<>(upHistory);;
    }

    void setTotalSamples(List<Long> timestamps) {
        totalSamples = new LinkedList<>(timestamps);
    }

    @Override
    int getViewType() {
        return 6;
    }

}
