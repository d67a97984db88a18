package com.solrenex.ipvanisi.dashboard

class LocationRow : DashboardRow() {

    var location: String? = null

    override val viewType: Int
        get() = type

    /**
     * View type 2 marks location rows for the dashboard adapter.
     */
    val type: Int
        get() = 2
}
