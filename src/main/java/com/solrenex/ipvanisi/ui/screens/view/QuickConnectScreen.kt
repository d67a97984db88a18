/*
 * Provides the quick connect presenter, which createPresenter obtains only through injection by
 * the application component.
 */
package com.solrenex.ipvanisi.ui.screens.view

import com.cyvano.android.mvp.PresenterProvider
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.home.connection.QuickConnectPresenter

class QuickConnectScreen : PresenterProvider<QuickConnectPresenter>() {

    override fun createPresenter() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Takes a non-null presenter and defers to the superclass.
     */
    override fun setPresenter(item: QuickConnectPresenter) {
        super.setPresenter(item)
    }
}
