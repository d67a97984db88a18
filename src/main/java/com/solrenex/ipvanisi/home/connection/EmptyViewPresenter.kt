/*
 * Binds NavigationView2, imported as EmptyView, to a presenter whose setViewState does nothing, so
 * incoming view state has no effect.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.ui.view.NavigationView2 as EmptyView

@WithView(EmptyView::class)
class EmptyViewPresenter : BasePresenter<EmptyView>() {
    override fun setViewState(stateBundle: ViewState) = Unit

}
