package com.solrenex.ipvanisi.dashboard

import android.view.View
import android.widget.TextView
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.dashboard.DashboardAdapter.DashboardViewHolder

/**
 * Dashboard view holder that shows a LocationRow's location in one TextView, which is looked up
 * once at construction.
 */
class LocationViewHolder constructor(itemView: View) : DashboardViewHolder<LocationRow>(itemView) {

    private val locationText: TextView = itemView.findViewById(R.id.view_dashboard_location_text)

    override fun bind(locationRow: LocationRow) {
        // A null location is passed straight to the TextView, which then shows empty text.
        locationText.text = locationRow.location
    }
}
