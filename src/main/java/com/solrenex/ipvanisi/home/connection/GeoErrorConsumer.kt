/*
 * Handles a failed geo lookup. It logs the throwable, then shows the localized location and IP
 * error strings in the view's message dialog, passing them in the same order GeoInfoConsumer uses:
 * location first, then IP.
 */
package com.solrenex.ipvanisi.home.connection

import com.solrenex.ipvanisi.R
import io.reactivex.functions.Consumer
import timber.log.Timber

internal class GeoErrorConsumer(private val presenter: QuickConnectPresenter) :
    Consumer<Throwable> {
    override fun accept(e: Throwable) {
        Timber.e(e, "Failed to fetch geo info")

        val errorIp = presenter.context
            .getString(R.string.quick_connect_label_geo_ip_error)

        val errorLocation = presenter.context
            .getString(R.string.quick_connect_label_geo_location_error)

        presenter.view.showMessageDialog(errorLocation, errorIp)
    }
}
