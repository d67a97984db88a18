package com.solrenex.ipvanisi.injection2

import com.cyvano.android.mvp.w
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.presenter2.AccountPresenter

class AccountPresenterInjector : w<AccountPresenter>() {

    /**
     * Passes this injector to the app component's inject.
     */
    override fun b() {
        IpvApplication.getAppComponent().inject(this)
    }

    /**
     * Does nothing beyond delegating to super.a.
     */
    public override fun a(item: AccountPresenter) {
        super.a(item)
    }

}
