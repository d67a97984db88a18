package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.R
import f.a.c.e_2
import k.a.b_2

internal class GeoErrorConsumer(private val presenter: QuickConnectPresenter) :
    e_2<Throwable> {
    /**
     * Shows error texts in the same dialog used on success, so the user still gets a response.
     */
    override fun accept(e: Throwable) {
        b_2.b(e, "Failed to fetch geo info")

        val errorIp = presenter.context
            .getString(R.string.quick_connect_label_geo_ip_error)

        val errorLocation = presenter.context
            .getString(R.string.quick_connect_label_geo_location_error)

        presenter.view.showMessageDialog(errorLocation, errorIp)
    }
}
