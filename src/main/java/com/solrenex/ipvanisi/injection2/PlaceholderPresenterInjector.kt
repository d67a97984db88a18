package com.solrenex.ipvanisi.injection2

import com.cyvano.android.mvp.w
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.home.connection.PlaceholderPresenter

class PlaceholderPresenterInjector : w<PlaceholderPresenter>() {

    /**
     * Passes this injector to the app component's inject.
     */
    override fun b() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Unlike the other injectors, this one accepts a null item and passes it on to super.a.
     */
    public override fun a(item: PlaceholderPresenter?) {
        super.a(item)
    }

}
