package com.solrenex.ipvanisi.injection2

import com.cyvano.android.mvp.PresenterProvider
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.home.connection.PlaceholderPresenter

class PlaceholderItemInjector : PresenterProvider<PlaceholderPresenter>() {

    /**
     * Passes this injector to the app component's inject.
     */
    override fun createPresenter() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Unlike the other injectors, this one accepts a null item and passes it on to super.setPresenter.
     */
    override fun setPresenter(item: PlaceholderPresenter?) {
        super.setPresenter(item)
    }

}
