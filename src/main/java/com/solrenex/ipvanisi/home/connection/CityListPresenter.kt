/*
 * Lists the VPN locations of one country as a leanback grid, with a fixed best-available card in
 * front. On attach it reads the country code from the view arguments, falling back to the user's
 * saved country. It then wires the grid and its click listener and asks the VPN SDK for that
 * country's servers. PopsLoadedHandler2 refills rowAdapter when results arrive, and
 * PopSelectedListener writes the pick into vpnSettings. resetView cancels a request that is still
 * pending.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import app.subscription.Subscriber
import app.vpn.model3.PopInfo
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.presenters.SingleLinePresenterSelector
import com.solrenex.ipvanisi.presenters.models.StaticCardModel
import com.solrenex.ipvanisi.ui.view.DetailsView
import com.solrenex.ipvanisi.vpn.VpnSettings

@WithView(DetailsView::class)
class CityListPresenter constructor(internal val vpnSettings: VpnSettings) :
    BasePresenter<DetailsView>() {
    /**
     * Set in attachView before loadPops reads it. If neither the EXTRA_COUNTRY_CODE argument nor a
     * saved country exists, it stays null and the !! in loadPops throws.
     */
    private var countryCode: String? = null
    private var popsRequest: Subscriber<List<PopInfo>>? = null

    internal val rowAdapter = ArrayObjectAdapter()

    override fun setViewState(stateBundle: ViewState) {

    }

    private fun createSelectionListener(): OnItemViewClickedListener {
        return PopSelectedListener(this)
    }

    private fun setupAdapter() {
        val presenterSelector = SingleLinePresenterSelector(view.context)
        rowAdapter.setPresenterSelector(presenterSelector)

        view.showGridRow(createSelectionListener())
        view.showOverviewRow(rowAdapter)
    }

    internal fun createBestAvailableItem(): StaticCardModel {
        return StaticCardModel(R.string.generic_label_best_available, null, null)
    }

    private fun loadPops() {
        val request = IpvApplication.vpnSdk
            .getServersByRegion(countryCode!!)
        request.onNext(PopsLoadedHandler2(this))
        request.onError(PopsErrorLogger)
        request.reset()
        // Kept so that resetView can unsubscribe it and stop results from reaching a detached
        // view.
        popsRequest = request
    }

    override fun resetView() {
        super.resetView()
        popsRequest?.unsubscribe()
        popsRequest = null
    }

    override fun attachView(view: DetailsView) {
        super.attachView(view)
        countryCode = view.arguments.getString(
            "EXTRA_COUNTRY_CODE",
            vpnSettings.userSelectedCountryCode
        )

        // The presenter selector is set before loadPops starts, so rows added by the result
        // handler already have a way to render.
        setupAdapter()

        loadPops()
    }
}
