/*
 * Shows the tv_logging_in_progress layout for the injected ResourcePresenter and, once render
 * runs, holds its status text view.
 */
package com.solrenex.ipvanisi.quickconnect

import android.annotation.TargetApi
import android.widget.TextView
import com.cyvano.android.mvp.MvpFragment
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.home.connection.ResourcePresenter
import com.solrenex.ipvanisi.ui.screens.view.ResourceScreen as ResourcePresenterInjector
import com.solrenex.ipvanisi.ui.view.MarkerView

@PresenterInjector(ResourcePresenterInjector::class)
@WithLayout(R.layout.tv_logging_in_progress)
@TargetApi(21)
class LoggingInFragment : MvpFragment<MarkerView, ResourcePresenter>(), MarkerView {
    private lateinit var statusView: TextView

    override fun render() {
        // render must run after the layout is inflated, because the lookup needs the fragment's
        // view.
        statusView = view.findViewById(R.id._tv_logging_in_status)
    }
}
