/*
 * Shows the servers for a country, or for a single city, in a leanback grid with a best-available
 * card first, and pings them. On attach it reads the country and city from the view arguments,
 * with the saved selection as fallback. It then wires the grid and asks the VPN SDK for either one
 * location by host or the whole region. requestPopInfo and requestPopsFor start follow-up server
 * fetches handled by ServersCardBuilder and ServersForPopsAction. updateRows refills the adapter
 * and starts pinging. resetView clears the ping subscriptions and cancels both location requests.
 */
package com.solrenex.ipvanisi.home.connection

import android.text.TextUtils
import androidx.leanback.widget.OnItemViewClickedListener
import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ping.PingUpdater
import com.solrenex.ipvanisi.presenters.ItemListAdapter
import com.solrenex.ipvanisi.presenters.ServerPresenterSelector
import com.solrenex.ipvanisi.presenters.models.ServerCardModel
import com.solrenex.ipvanisi.presenters.models.StaticCardModel
import com.solrenex.ipvanisi.ui.view.ArgumentsView
import com.solrenex.ipvanisi.vpn.VpnSettings
import com.solrenex.ipvanisi.model.ServerPing as ServerPingModel
import java.util.concurrent.TimeUnit
import rx.schedulers.Schedulers
import app.subscription.Subscriber
import app.vpn.model3.PopInfo
import app.vpn.model3.ServerInfo
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

@WithView(ArgumentsView::class)
class ServerListPresenter constructor(
    internal val vpnSettings: VpnSettings,
    private val pingObserver: PingUpdater
) : BasePresenter<ArgumentsView>() {
    internal var popRequest: Subscriber<PopInfo>? = null
    private var popsRequest: Subscriber<List<PopInfo>>? = null
    private var geoRequest: Subscriber<List<ServerInfo>>? = null
    private var countryCode: String? = null
    private var city: String? = null
    /**
     * The maximum size of each ping result batch. For example, 20 servers arrive as batches of 8,
     * 8 and 4.
     */
    private var maxPings: Int = 8
    /**
     * Holds the ping subscriptions; resetView clears them so results stop reaching a detached
     * view.
     */
    private val disposables = CompositeSubscription()

    /**
     * After updateRows, index 0 holds the best-available card and the server cards start at index
     * 1.
     */
    internal val rowAdapter: ItemListAdapter = ItemListAdapter()

    override fun setViewState(stateBundle: ViewState) {

    }

    private fun setupAdapter() {
        val presenterSelector = ServerPresenterSelector(view.context)
        rowAdapter.setPresenterSelector(presenterSelector)

        view.showArgumentsGrid(createSelectionListener())
        view.showArgumentsRow(rowAdapter)
    }

    private fun bestAvailableItem(): StaticCardModel {
        return StaticCardModel(
            R.string.generic_label_best_available,
            null,
            null
        )
    }

    // With a city the lookup is narrowed to that city, otherwise the whole country is loaded.
    private fun loadPopsForLocation() {
        val vpnService = IpvApplication.vpnSdk
        // A null or zero-length city both take the region branch, so the city!! below cannot
        // throw.
        if (!TextUtils.isEmpty(city)) {
            // countryCode!! throws if neither the EXTRA_COUNTRY_CODE argument nor a saved country
            // exists.
            val request = vpnService.getServerByHost(countryCode!!, city!!)
            request.onNext(SinglePopConnector(this))
            request.reset()
            request.onError(PopByNameErrorLogger)
            // Stored so that resetView can unsubscribe it.
            popRequest = request
        } else {

            val request = vpnService.getServersByRegion(countryCode!!)
            request.onNext(PopsConnector(this))
            request.reset()
            request.onError(PopsListErrorLogger)
            popsRequest = request
        }
    }

    /**
     * The server list request that PopsConnector or SinglePopConnector started.
     */
    internal fun setGeoRequest(request: Subscriber<List<ServerInfo>>) {
        geoRequest = request
    }

    private fun createSelectionListener(): OnItemViewClickedListener {
        return CardClickListener(this)
    }

    override fun resetView() {
        super.resetView()
        disposables.clear()
        popRequest?.unsubscribe()
        popsRequest?.unsubscribe()
        popRequest = null
        popsRequest = null
    }

    /**
     * Pinging runs on the IO scheduler and each batch is delivered on the main thread to
     * CardListObserver, with failures going to PingFailureLogger. delay shifts every batch by 100
     * ms; it does not space the batches apart.
     */
    private fun pingPops(list: List<ServerPingModel>) {
        disposables.add(
            pingObserver
                .pingServerInfoList(list)
                .buffer(maxPings)
                .delay(100, TimeUnit.MILLISECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(CardListObserver(this), PingFailureLogger)
        )
    }

    /**
     * Sets the handlers on a fetch for one PopInfo and returns the request without storing it.
     * setGeoRequest is where a caller can keep it.
     */
    internal fun requestPopInfo(pop: PopInfo): Subscriber<List<ServerInfo>> {
        val request = IpvApplication.vpnSdk.fetchPops(pop)
        request.onNext(ServersCardBuilder(this))
        request.onError(PopsFetchErrorHandler)
        return request
    }

    /**
     * Fetches all pops rather than only the ones passed in. The given list travels to
     * ServersForPopsAction alongside the result.
     */
    internal fun requestPopsFor(pops: List<PopInfo>): Subscriber<List<ServerInfo>> {
        val request = IpvApplication.vpnSdk.getAllPops()
        request.onNext(ServersForPopsAction(this, pops))
        request.onError(PopsFetchErrorLogger)
        return request
    }

    internal fun updateRows(list: List<ServerCardModel>, serverPings: List<ServerPingModel>) {
        rowAdapter.clearItems()
        rowAdapter.insertItem(0, bestAvailableItem())
        rowAdapter.addItems(list)

        // The range starts at 1 to skip the static card. For example, 5 cards notify positions 1
        // through 5.
        rowAdapter.notifyItemRangeChanged(1, list.size)

        pingPops(serverPings)
    }

    internal fun buildItem(
        server: ServerInfo,
        priority: Int
    ): ServerCardModel = ServerCardModel(ServerPingModel(server, priority))

    // Servers in maintenance or at full capacity are left out.
    internal fun isSelectable(server: ServerInfo): Boolean = !server.isInMaintenance && server.capacity < 100

    override fun attachView(view: ArgumentsView) {
        super.attachView(view)

        val arguments = view.getArguments()
        countryCode = arguments.getString(
            "EXTRA_COUNTRY_CODE",
            vpnSettings.userSelectedCountryCode
        )
        // The city falls back to the saved city, so a saved city narrows the list even without an
        // EXTRA_CITY argument.
        city = arguments.getString("EXTRA_CITY", vpnSettings.userSelectedCity)

        // The presenter selector is set before any request starts, so cards added later already
        // have a way to render.
        setupAdapter()

        loadPopsForLocation()
    }
}
