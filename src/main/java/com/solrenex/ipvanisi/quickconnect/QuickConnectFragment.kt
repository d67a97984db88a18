/*
 * Implements the SettingsView contract as a TV quick-connect screen: render() looks up the widgets
 * in the layout, and the other overrides change their text, visibility and graph data or open
 * dialogs. Navigation works in one of two ways: it either replaces the R.id.rootView container
 * with a list fragment on the back stack, or it starts ActivitySettingsTv with an EXTRA_VIEW
 * string. Each click listener handed in is wrapped in an RxBinding click stream that keeps only
 * the first click per 500 or 1000 ms window and is observed on the main thread. All these
 * subscriptions live in one CompositeSubscription, which onDestroy clears. The widgets are
 * lateinit, so render() must run before any other method that touches them.
 */
package com.solrenex.ipvanisi.quickconnect

import android.annotation.TargetApi
import android.app.AlertDialog
import android.app.Fragment
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.cyvano.android.mvp.MvpFragment
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.dialog.ConnectionResetDialog
import com.solrenex.ipvanisi.ui.screens.view.QuickConnectScreen as QuickConnectPresenterInjector
import com.solrenex.ipvanisi.home.connection.QuickConnectPresenter
import com.solrenex.ipvanisi.ui.view.SettingsView
import com.solrenex.ipvanisi.tv.activity.ActivitySettingsTv
import com.solrenex.ipvanisi.tv.widget.GeoLocationView
import com.solrenex.ipvanisi.tv.widget.GraphBytesRow
import com.solrenex.ipvanisi.tv.widget.TitleValueView
import com.solrenex.ipvanisi.quickconnect.TvListFragment as ServerListFragment
import com.solrenex.ipvanisi.widget.BandwidthGraph
import androidx.core.content.res.ResourcesCompat
import com.jakewharton.rxbinding.view.RxView
import java.util.concurrent.TimeUnit
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * The annotations pair the fragment with QuickConnectPresenterInjector and the tv_quick_connect
 * layout, whose ids render() looks up.
 */
@PresenterInjector(QuickConnectPresenterInjector::class)
@WithLayout(R.layout.tv_quick_connect)
class QuickConnectFragment : MvpFragment<SettingsView, QuickConnectPresenter>(), SettingsView {

    /**
     * Every widget field is assigned only in render(), so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var geoLocationView: GeoLocationView
    // Read by the click actions of this package
    internal lateinit var buttonConnect: Button
    internal lateinit var titleValueCountry: TitleValueView
    internal lateinit var titleValueCity: TitleValueView
    internal lateinit var titleValueServer: TitleValueView
    internal lateinit var viewAccount: View
    internal lateinit var viewSettings: View
    private lateinit var bandwidthGraph: BandwidthGraph
    private lateinit var statusText: TextView
    private lateinit var graphBytesRow: GraphBytesRow
    private lateinit var timeConnected: View

    /**
     * Collects the subscription made by each set*ClickListener method so that onDestroy can
     * unsubscribe all of them in one call.
     */
    private val subscriptions = CompositeSubscription()

    /**
     * Sets the loading state: loading-servers status text, the connect button removed from layout,
     * the graph in its loading state, and the three selectors hidden by setFavorite(false).
     * hideCountry reverses the last three steps.
     */
    override fun showLoading() {
        setTitleRes(R.string.generic_label_loading_servers_format)
        buttonConnect.visibility = View.GONE
        bandwidthGraph.showLoading()
        setFavorite(false)
    }

    override fun setTitleRes(statusRes: Int) {
        geoLocationView.setStatusText(statusRes)
    }

    /**
     * android.app.Fragment.getContext exists only from API 23 (M), so older devices fall back to
     * the hosting activity.
     */
    override fun getContext(): Context {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return super.getContext()
        }
        return activity
    }

    /**
     * A null code is replaced by the localised best-available label, e.g. null shows that label,
     * while "us" is shown as it is.
     */
    override fun showCountry(countryCode: String?) {
        var countryCodeNotNull: String? = countryCode
        if (countryCodeNotNull == null) {
            countryCodeNotNull = context.getString(R.string.generic_label_best_available)
        }
        titleValueCountry.value = countryCodeNotNull
    }

    override fun showServer(server: String) {
        titleValueServer.value = server
    }

    /**
     * Sets the time-connected widget to VISIBLE; hideFooter sets it to INVISIBLE, which keeps its
     * layout space so the neighbouring views do not shift.
     */
    override fun showEmpty() {
        timeConnected.visibility = View.VISIBLE
    }

    /**
     * Reverses showLoading: the connect button returns, the graph leaves its loading state, and
     * the selectors become visible again.
     */
    override fun hideCountry() {
        buttonConnect.visibility = View.VISIBLE
        bandwidthGraph.hideLoading()
        setFavorite(true)
    }

    /**
     * Opens GridListFragment under the tag CityListFragment with the country code as
     * EXTRA_COUNTRY_CODE; a null code is stored as null.
     */
    override fun showRegion(countryCode: String?) {
        val data = Bundle()
        data.putString("EXTRA_COUNTRY_CODE", countryCode)

        val fragment = GridListFragment()
        fragment.arguments = data

        showFragment(fragment, "CityListFragment")
    }

    override fun hideFooter() {
        timeConnected.visibility = View.INVISIBLE
    }

    override fun showCity(city: String) {
        titleValueCity.value = city
    }

    /**
     * Opens the server list with both the country and the city as extras; either may be null.
     */
    override fun showWarning(countryCode: String?, city: String?) {
        val data = Bundle()
        data.putString("EXTRA_COUNTRY_CODE", countryCode)
        data.putString("EXTRA_CITY", city)

        val fragment = ServerListFragment()
        fragment.arguments = data

        showFragment(fragment, "ServerListFragment")
    }

    /**
     * Opens PopListFragment with no arguments, through the same back-stack path as the other list
     * screens.
     */
    override fun hideWarning() {
        showFragment(PopListFragment(), "PopListFragment")
    }

    /**
     * This method and navigateBack both start ActivitySettingsTv and differ only in the EXTRA_VIEW
     * string they pass.
     */
    override fun showConnecting() {
        openSettingsActivity("VIEW_SETTINGS")
    }

    override fun navigateBack() {
        openSettingsActivity("VIEW_ACCOUNT")
    }

    /**
     * true makes the country, city and server selectors VISIBLE; false makes them INVISIBLE, so
     * they keep their layout space.
     */
    override fun setFavorite(favorite: Boolean) {
        val alpha = if (favorite) View.VISIBLE else View.INVISIBLE
        titleValueCountry.visibility = alpha
        titleValueCity.visibility = alpha
        titleValueServer.visibility = alpha
    }

    override fun showErrorMessage(message: Int) {
        geoLocationView.showStatus(message)
    }

    /**
     * Does nothing when the fragment is detached, because the builder needs the activity. Both
     * buttons share one listener, which tells them apart by its which argument (BUTTON_POSITIVE or
     * BUTTON_NEGATIVE). setCancelable(false) stops Back from dismissing the dialog, so one of the
     * buttons must be chosen.
     */
    override fun showRetryDialog(clickListener: DialogInterface.OnClickListener) {
        if (activity != null) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.retry_auth_dialog_label_title)
                .setMessage(R.string.retry_auth_dialog_label_message)
                .setPositiveButton(
                    R.string.generic_button_retry,
                    clickListener
                )
                .setNegativeButton(
                    R.string.generic_button_cancel,
                    clickListener
                )
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * subscriptions.clear() runs ahead of super.onDestroy().
     */
    override fun onDestroy() {
        // Unsubscribing removes the RxView click bindings, so no listener set on this fragment
        // fires after it is destroyed.
        subscriptions.clear()
        super.onDestroy()
    }

    /**
     * Binds the listener to clicks on titleValueCity. throttleFirst passes the first click and
     * drops the rest of its 1000 ms window, e.g. clicks at 0, 400 and 1200 ms deliver the ones at
     * 0 and 1200.
     */
    override fun setDisconnectClickListener(listener: View.OnClickListener) {
        subscriptions.add(
            RxView.clicks(titleValueCity)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CityClickAction(this, listener),
                    CityClickErrorHandler
                )
        )
    }

    // 0: disconnected, 1: connecting, 2: connected
    override fun setIconRes(iconRes: Int) {
        // Only 0, 1 and 2 are accepted; any other value throws. States 1 and 2 both show
        // Disconnect in the disconnect colour. They differ only in that 1 also sets the connecting
        // status and puts the graph in its loading state.
        when (iconRes) {
            0 -> {
                buttonConnect.text = getString(R.string.generic_button_connect)
                // The colour is resolved against the activity's theme, so the fragment must be
                // attached whenever this method runs.
                buttonConnect.setTextColor(ResourcesCompat.getColor(
                    resources, R.color.colorAccent, activity.theme
                ))
                bandwidthGraph.hideLoading()
            }
            1 -> {
                buttonConnect.text = getString(R.string.generic_button_disconnect)
                buttonConnect.setTextColor(ResourcesCompat.getColor(
                    resources, R.color.colorDisconnect, activity.theme
                ))
                geoLocationView.showStatus((R.string.geo_location_label_connecting))
                bandwidthGraph.showLoading()
            }
            2 -> {
                buttonConnect.text = getString(R.string.generic_button_disconnect)
                buttonConnect.setTextColor(ResourcesCompat.getColor(
                    resources, R.color.colorDisconnect, activity.theme
                ))
                bandwidthGraph.hideLoading()
            }
            else -> throw Exception("Unknown state: $iconRes")
        }
    }

    override fun showMessageDialog(location: String, ip: String) {
        geoLocationView.setLocationInfo(location, ip)
    }

    /**
     * Sends the down and up lists to the bytes row, while updateServerGroups passes the same kind
     * of lists, plus the time list, to the bandwidth graph.
     */
    override fun updateServers(down: MutableList<Long>, up: MutableList<Long>) {
        graphBytesRow.setBytes(down, up)
    }

    override fun updateServerGroups(
        down: MutableList<Long>,
        up: MutableList<Long>,
        time: MutableList<Long>
    ) {
        bandwidthGraph.setData(down, up, time)
    }

    /**
     * Returns at once when detached. A type of 2 selects the last-server wording and any other
     * value selects the fastest-server wording, e.g. 0 and 1 both name the fastest server. Both
     * button listeners receive the chosen message together with both callbacks.
     */
    override fun showCountdownDialog(onConnectListener: () -> Unit, onCancelListener: () -> Unit, type: Int) {
        if (activity == null) return
        val string: String = if (type != 2) {
            activity.getString(
                R.string.auto_connect_dialog_label_message,
                activity.getString(R.string.auto_connect_dialog_label_fastest_server)
            )
        } else {
            activity.getString(
                R.string.auto_connect_dialog_label_message,
                activity.getString(R.string.auto_connect_dialog_label_last_server)
            )
        }

        if (activity != null) {
            AlertDialog.Builder(activity)
                .setMessage(string)
                .setPositiveButton(
                    R.string.generic_button_ok,
                    PositiveDialogListener(this, string, onConnectListener, onCancelListener)
                )
                .setNegativeButton(
                    R.string.generic_button_cancel,
                    NegativeDialogListener(this, string, onConnectListener, onCancelListener)
                )
                .create()
                .show()
        }
    }

    /**
     * Shows an authentication-failed dialog that Back cannot dismiss; its only button, OK, is
     * wired to DismissDialogListener.
     */
    override fun clearList() {
        if (activity != null) {
            AlertDialog.Builder(activity)
                .setTitle(R.string.auth_failed_dialog_label_title)
                .setMessage(R.string.auth_failed_dialog_label_message)
                .setNegativeButton(
                    R.string.generic_button_ok,
                    DismissDialogListener
                )
                .setCancelable(false)
                .create()
                .show()
        }
    }

    /**
     * view!! throws when there is no view, i.e. before onCreateView or after it is destroyed. Only
     * render() calls this helper.
     */
    private fun findViewByResId(res: Int): View {
        return view!!.findViewById(res)
    }

    /**
     * Replaces the content of R.id.rootView and records the transaction under the same tag, so
     * Back reverses the replacement. fragmentManager is the activity's manager, and commit()
     * throws IllegalStateException if the activity's state has already been saved.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction()
            .replace(R.id.rootView, fragment, tag)
            .addToBackStack(tag)
            .commit()
    }

    /**
     * The view string travels as EXTRA_VIEW. Unlike the dialog methods, this one does not check
     * for a null activity.
     */
    private fun openSettingsActivity(view: String) {
        val intent = Intent(activity, ActivitySettingsTv::class.java)
        intent.putExtra("EXTRA_VIEW", view)
        activity.startActivity(intent)
    }

    override fun showConfirmDialog(clickListener: DialogInterface.OnClickListener) {
        if (activity != null) {
            // Looking up the tag first prevents a second reset dialog from opening while one is
            // already shown. The lookup and show() use the same manager and the same tag.
            val fragment = activity.fragmentManager.findFragmentByTag("com.solrenex.ipvanisi:ResetConnectionFragmentDialog")
            if (fragment == null) {
                val dialog = ConnectionResetDialog.create(clickListener)
                dialog.show(
                        activity.fragmentManager,
                        "com.solrenex.ipvanisi:ResetConnectionFragmentDialog"
                )
            }
        }
    }

    /**
     * getLeanbackLaunchIntentForPackage needs API 21. Any exception raised while resolving or
     * starting the intent is logged and reported through onErrorStartingApp instead of
     * propagating.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    override fun showActionDialog(packageName: String, onErrorStartingApp: () -> Unit) {
        try {
            startActivity(context.packageManager.getLeanbackLaunchIntentForPackage(packageName))
        } catch (e: Exception) {
            timber.log.Timber.e(e, "App is not available.")
            onErrorStartingApp.invoke()
        }
    }

    /**
     * Follows the same pattern as the city binding: titleValueCountry clicks with a 1000 ms
     * window.
     */
    override fun setCountryClickListener(listener: View.OnClickListener) {
        this.subscriptions.add(
            RxView.clicks(titleValueCountry)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    CountryClickHandler(this, listener),
                    CountryClickErrorLogger
                )
        )
    }

    /**
     * Account clicks use a shorter 500 ms window, e.g. taps at 0, 300 and 600 ms deliver the ones
     * at 0 and 600.
     */
    override fun setFooterClickListener(listener: View.OnClickListener) {
        this.subscriptions.add(
            RxView.clicks(viewAccount)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    AccountClickAction(this, listener),
                    AccountClickErrorHandler
                )
        )
    }

    /**
     * Binds the listener to titleValueServer clicks with a 500 ms window.
     */
    override fun setRefreshClickListener(listener: View.OnClickListener) {
        this.subscriptions.add(
            RxView.clicks(titleValueServer)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ServerClickHandler(this, listener),
                    ServerClickErrorLogger
                )
        )
    }

    /**
     * Binds the listener to viewSettings clicks with a 500 ms window.
     */
    override fun setSearchClickListener(listener: View.OnClickListener) {
        this.subscriptions.add(
            RxView.clicks(viewSettings)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    SettingsClickHandler(this, listener),
                    SettingsClickErrorLogger
                )
        )
    }

    /**
     * The connect button keeps the longer 1000 ms window, so two taps within one second reach the
     * listener only once.
     */
    override fun setConnectClickListener(listener: View.OnClickListener) {
        this.subscriptions.add(
            RxView.clicks(buttonConnect)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    ConnectClickAction(this, listener),
                    ConnectClickErrorHandler
                )
        )
    }

    /**
     * Stores the from-login flag in the fragment arguments, which Android keeps when it re-creates
     * the fragment.
     */
    companion object Factory {
        /**
         * Prefixed with the canonical class name to avoid clashing with other keys, e.g.
         * com.solrenex.ipvanisi.quickconnect.QuickConnectFragment.FROM_LOGIN.
         */
        private val fromLoginKey = QuickConnectFragment::class.java.canonicalName + ".FROM_LOGIN"

        /**
         * Callers should create the fragment through this method, because isConnected reads its
         * flag from the arguments set here.
         */
        fun newInstance(fromLogin: Boolean): QuickConnectFragment {
            val data = Bundle()
            data.putBoolean(fromLoginKey, fromLogin)

            val fragment = QuickConnectFragment()
            fragment.setArguments(data)

            return fragment
        }
    }

    /**
     * Reads back the flag stored by newInstance, and a missing key reads as false. A fragment
     * created without arguments makes arguments null, and this call then throws.
     */
    override fun isConnected(): Boolean {
        return arguments.getBoolean(fromLoginKey, false)
    }

    /**
     * Must run after the layout view exists and before any method that uses the widgets, because
     * it fills every lateinit field. Each cast throws ClassCastException if the id belongs to a
     * different widget type.
     */
    override fun render() {
        geoLocationView = findViewByResId(R.id._tv_geo_location_view) as GeoLocationView
        statusText = findViewByResId(R.id._tv_quick_connect_status) as TextView
        buttonConnect = findViewByResId(R.id._tv_quick_connect_button_connect) as Button
        titleValueCountry = findViewByResId(R.id._tv_quick_connect_button_select_country) as TitleValueView
        titleValueCity = findViewByResId(R.id._tv_quick_connect_button_select_city) as TitleValueView
        titleValueServer = findViewByResId(R.id._tv_quick_connect_button_select_server) as TitleValueView
        viewAccount = findViewByResId(R.id._tv_quick_connect_action_account)
        viewSettings = findViewByResId(R.id._tv_quick_connect_action_settings)
        bandwidthGraph = findViewByResId(R.id._tv_quick_connect_bandwidth_graph) as BandwidthGraph
        graphBytesRow = findViewByResId(R.id._tv_quick_connect_bandwidth_graph_bytes) as GraphBytesRow
        timeConnected = findViewByResId(R.id._tv_quick_connect_widget_time_connected) as View
    }
}
