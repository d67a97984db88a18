package com.solrenex.ipvanisi.dashboard

/**
 * Dashboard row holding an optional location string and reporting view type 2.
 */
class LocationRow : DashboardRow() {

    var location: String? = null

    override fun getViewType(): Int = type

    val type: Int
        get() = 2
}
