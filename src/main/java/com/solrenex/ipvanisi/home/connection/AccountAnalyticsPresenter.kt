/*
 * Records an "Account" screen view with the analytics tracker each time a view state is applied;
 * nothing is pushed to the attached empty view.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.ui.view.EmptyView

@WithView(EmptyView::class)
class AccountAnalyticsPresenter constructor(private val analyticsService: AnalyticsTracker) :
    BasePresenter<EmptyView>() {
    override fun setViewState(stateBundle: ViewState) {
        analyticsService.logScreen("Account")
    }
}
