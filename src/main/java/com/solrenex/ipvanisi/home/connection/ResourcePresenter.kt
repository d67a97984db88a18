/*
 * Presenter for a MarkerView that does no work beyond teardown. resetView unsubscribes its RxJava
 * 1 container, and setViewState ignores the given state.
 */
package com.solrenex.ipvanisi.home.connection

import android.content.res.Resources
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.ui.view.MarkerView
import rx.subscriptions.CompositeSubscription
import timber.log.Timber

/**
 *
 * *ResourcePresenter, used to communicate with the [MarkerView] interface.*
 *
 */
@WithView(MarkerView::class)
class ResourcePresenter(private val resources: Resources) : BasePresenter<MarkerView>() {
    private val lifecycleDisposables = CompositeSubscription()
    override fun resetView() {
        super.resetView()

        // An exception from unsubscribing is logged rather than thrown, so resetView returns
        // normally.
        try {
            lifecycleDisposables.unsubscribe()
        } catch (e: Exception) {
            Timber.e(e, "Failed to composite unsubscribe")
        }
    }

    override fun setViewState(stateBundle: ViewState) {}
}
