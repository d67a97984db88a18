/*
 * Presenter bound to HostView whose setViewState ignores the incoming state, so it adds nothing
 * beyond BasePresenter.
 */
package com.solrenex.ipvanisi.home.connection

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.ui.view.HostView

@WithView(HostView::class)
class PlaceholderPresenter : BasePresenter<HostView>() {

    override fun setViewState(stateBundle: ViewState) = Unit
}
