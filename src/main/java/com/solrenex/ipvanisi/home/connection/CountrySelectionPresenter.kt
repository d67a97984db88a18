/*
 * Fills a leanback carousel with one entry per country from the SDK's server list and stores the
 * user's country pick in the VPN settings. When a view attaches, setupAdapter gives the presenter
 * selector, click listener and adapter to the view, and only then does loadPops subscribe, so
 * results land in an adapter the view already shows. Each emission replaces the adapter contents
 * with the deduplicated list. A click on a country entry stores its code and clears city and
 * server, a click on anything else clears all three, and both cases refresh the carousel;
 * resetView cancels the server subscription.
 */
package com.solrenex.ipvanisi.home.connection

import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.OnItemViewClickedListener
import app.subscription.Subscriber as e_2
import app.vpn.model3.PopInfo as m
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.adapter2.ServerDataHolder
import com.solrenex.ipvanisi.model.PopPing
import com.solrenex.ipvanisi.ui.view.CarouselView
import com.solrenex.ipvanisi.presenters.StaticPresenterSelector
import com.solrenex.ipvanisi.vpn.VpnSettings
import timber.log.Timber

@WithView(CarouselView::class)
class CountrySelectionPresenter(private val vpnSettings: VpnSettings) : BasePresenter<CarouselView>() {

    /**
     * Created once with the presenter and shared by setupAdapter, which hands it to the view, and
     * loadPops, which refills it.
     */
    private val rowsAdapter = ArrayObjectAdapter()

    /**
     * Null until loadPops runs and again after resetView unsubscribes it.
     */
    private var popsSubscription: e_2<List<m>>? = null

    private fun setupAdapter() {
        val presenterSelector = StaticPresenterSelector(view.context)
        rowsAdapter.setPresenterSelector(presenterSelector)
        view.showCarouselGrid(createItemSelectedListener())
        view.showCarouselRow(rowsAdapter)
    }

    private fun createItemSelectedListener() = OnItemViewClickedListener {
        _, item, _, _ ->
        when (item) {
            is ServerDataHolder -> {
                val countryCode = item.item.vpnPop.countryCode
                // City and server are cleared only when the country really changes, so clicking
                // the country already selected keeps the finer choices.
                if (vpnSettings.userSelectedCountryCode != countryCode) {
                    vpnSettings.userSelectedCountryCode = countryCode
                    vpnSettings.userSelectedCity = null
                    vpnSettings.userSelectedServer = null
                }
            }
            else -> {
                // Any item that is not a country entry, including a null item, resets the
                // selection to no country at all.
                vpnSettings.userSelectedCountryCode = null
                vpnSettings.userSelectedCity = null
                vpnSettings.userSelectedServer = null
            }
        }
        // Runs after both branches, even when the settings were left unchanged.
        view.refreshCarousel()
    }

    private fun loadPops() {
        val subscriber = IpvApplication.vpnSdk.getAllServers()
        subscriber.subscribe({ vpnPops ->
            val data = vpnPops.toPopItems()
            // Clearing and then inserting at index 0 makes every emission a full replacement
            // rather than an append.
            rowsAdapter.clear()
            rowsAdapter.addAll(0, data)
        }, {
            Timber.e(it, "Failed to fetch pops from country selection")
        })
        popsSubscription = subscriber
    }

    // Keeps only the first pop of each country
    private fun List<m>.toPopItems(): List<ServerDataHolder> {
        val data = ArrayList<ServerDataHolder>()
        val countries = HashSet<String>()
        // Input order is kept: countries [US, DE, US, FR] give three entries US, DE, FR, each
        // wrapping the first matching item with both ping values set to 0.
        this.forEach {
            if (!countries.contains(it.countryCode)) {
                data.add(ServerDataHolder(PopPing(it, 0, 0)))
                countries.add(it.countryCode)
            }
        }
        return data
    }

    override fun attachView(view: CarouselView) {
        super.attachView(view)

        // setupAdapter reads view.context, so it needs the view that super.attachView has just
        // stored.
        setupAdapter()
        loadPops()
    }

    override fun resetView() {
        super.resetView()
        popsSubscription?.unsubscribe()
        popsSubscription = null
    }

    override fun setViewState(stateBundle: ViewState) {}
}
