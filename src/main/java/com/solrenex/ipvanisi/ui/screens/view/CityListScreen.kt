/*
 * Provides the city list presenter, nullable by its type argument, through the application
 * component's injection.
 */
package com.solrenex.ipvanisi.ui.screens.view

import com.cyvano.android.mvp.PresenterProvider
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.home.connection.CityListPresenter

class CityListScreen : PresenterProvider<CityListPresenter?>() {

    /**
     * Constructs nothing directly and only asks the component to inject into this provider.
     */
    override fun createPresenter() {
        IpvApplication.getAppComponent().inject(this)
    }

    override fun setPresenter(item: CityListPresenter?) {
        super.setPresenter(item)
    }
}
