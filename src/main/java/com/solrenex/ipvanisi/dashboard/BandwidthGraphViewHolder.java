/*
 * Creates the holder for the graph row and, on each bind, forwards the row's three sample lists to
 * the BandwidthGraph view.
 */
package com.solrenex.ipvanisi.dashboard;

import android.view.View;

import androidx.annotation.NonNull;

import com.solrenex.ipvanisi.R;
import com.solrenex.ipvanisi.widget.BandwidthGraph;

class BandwidthGraphViewHolder extends DashboardAdapter.DashboardViewHolder<BandwidthGraphRow> {

    private BandwidthGraph graph;

    public BandwidthGraphViewHolder(@NonNull View itemView) {
        super(itemView);

        graph = itemView.findViewById(R.id.view_dashboard_graph);
    }

    void bind(@NonNull BandwidthGraphRow bandwidthGraphRow) {
        // The row's own lists are passed as they are, in down, up, total order.
        graph.setData(bandwidthGraphRow.getDownSamples(), bandwidthGraphRow.getUpSamples(), bandwidthGraphRow.getTotalSamples());
    }
}
