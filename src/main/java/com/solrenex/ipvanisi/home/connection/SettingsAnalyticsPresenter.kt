/*
 * Presenter for ProgressView that records a "Settings" screen view with the analytics tracker each
 * time setViewState is called, and does nothing else.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.ui.view.ProgressView

@WithView(ProgressView::class)
class SettingsAnalyticsPresenter(private val analyticsService: AnalyticsTracker) : BasePresenter<ProgressView>() {

    override fun setViewState(stateBundle: ViewState) {
        analyticsService.logScreen("Settings")
    }
}
