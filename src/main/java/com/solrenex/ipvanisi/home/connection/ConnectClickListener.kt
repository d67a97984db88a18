/*
 * Handles a click by telling the presenter's view to show connecting; the clicked View is unused.
 */
package com.solrenex.ipvanisi.home.connection

import android.view.View

internal class ConnectClickListener(private val presenter: QuickConnectPresenter) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        presenter.view.showConnecting()
    }
}
