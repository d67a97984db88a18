/*
 * Hides the view's warning when tapped; the clicked view is not used.
 */
package com.solrenex.ipvanisi.home.connection

import android.view.View

internal class RefreshClickListener(private val presenter: QuickConnectPresenter) :
    View.OnClickListener {
    override fun onClick(view: View) {
        presenter.view.hideWarning()
    }
}
