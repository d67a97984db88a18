package com.solrenex.ipvanisi.dashboard

import android.view.View
import android.widget.TextView
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.dashboard.DashboardAdapter.DashboardViewHolder

/**
 * Dashboard view holder that copies an IpAddressRow's ipAddress into one TextView, which is looked
 * up once at construction.
 */
class IpAddressViewHolder constructor(itemView: View) : DashboardViewHolder<IpAddressRow>(itemView) {

    private val ipAddressText: TextView = itemView.findViewById(R.id.view_dashboard_ip_address_text)

    /**
     * Runs on every rebind and overwrites the text left by the previous row.
     */
    override fun bind(ipAddressRow: IpAddressRow) {
        ipAddressText.text = ipAddressRow.ipAddress
    }
}
