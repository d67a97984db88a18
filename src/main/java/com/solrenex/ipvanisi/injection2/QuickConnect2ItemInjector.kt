/*
 * Provides a QuickConnectPresenter2 through PresenterProvider: createPresenter constructs nothing
 * directly and only asks the app-wide component to inject into this provider instance.
 */
package com.solrenex.ipvanisi.injection2

import com.cyvano.android.mvp.PresenterProvider
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter2

class QuickConnect2ItemInjector : PresenterProvider<QuickConnectPresenter2>() {

    override fun createPresenter() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Does nothing beyond delegating to super.setPresenter.
     */
    override fun setPresenter(item: QuickConnectPresenter2) {
        super.setPresenter(item)
    }

}
