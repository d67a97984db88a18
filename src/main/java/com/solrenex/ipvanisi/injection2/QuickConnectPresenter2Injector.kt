package com.solrenex.ipvanisi.injection2

import com.cyvano.android.mvp.w
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter2

class QuickConnectPresenter2Injector : w<QuickConnectPresenter2>() {

    /**
     * Passes this injector to the app component's inject.
     */
    override fun b() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Does nothing beyond delegating to super.a.
     */
    public override fun a(item: QuickConnectPresenter2) {
        super.a(item)
    }

}
