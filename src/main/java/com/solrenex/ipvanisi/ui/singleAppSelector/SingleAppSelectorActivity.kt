/*
 * Screen where the user picks one app from a list, wired to a presenter through the MVP base
 * class. The presenter drives it through the view methods: showing or hiding the loading view,
 * handing over apps, or showing the empty message. render sets up the list and forwards each row
 * click to the presenter as a toggle request.
 */
package com.solrenex.ipvanisi.ui.singleAppSelector

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.cyvano.android.mvp.MvpActivity
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.contract.SingleAppSelectorView
import com.solrenex.ipvanisi.injection2.SingleAppSelectorItemInjector
import com.solrenex.ipvanisi.presenter2.SingleAppSelectorPresenter
import com.solrenex.ipvanisi.util.bindActivityView

@WithLayout(R.layout.activity_single_app_select_list)
@PresenterInjector(SingleAppSelectorItemInjector::class)
class SingleAppSelectorActivity : MvpActivity<SingleAppSelectorView, SingleAppSelectorPresenter>(),
    SingleAppSelectorView {

    private val loadingDelegate = bindActivityView<View>(R.id.loading)
    private val recyclerDelegate = bindActivityView<RecyclerView>(R.id.app_list)
    private val emptyAppsMessageDelegate = bindActivityView<View>(R.id.empty_apps_message)
    private val adapter = AppListAdapter()
    private val loading by loadingDelegate
    private val recycler by recyclerDelegate
    private val emptyAppsMessage by emptyAppsMessageDelegate

    override fun setRefreshing(refreshing: Boolean) {
        loading.visibility = if (refreshing) {
            View.VISIBLE
        } else {
            View.GONE
        }
    }

    override fun showApps(apps: List<InstalledApp>) {
        // Replacing the list triggers the adapter's change notification through its delegate.
        adapter.items = apps
    }

    override fun showEmptyState() {
        emptyAppsMessage.visibility = View.VISIBLE
    }

    override fun render() {
        // presenter may be null, in which case the click is ignored.
        adapter.onItemClickListener = {
            presenter?.toggleAppSelection(it)
        }
        // Stable IDs must be set before the adapter is attached, because RecyclerView throws if
        // this changes while observers are registered.
        adapter.setHasStableIds(true)
        recycler.layoutManager = LinearLayoutManager(this)
        recycler.adapter = adapter
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar?.setTitle(R.string.single_app_label_open_app_on_connect)

    }

    /**
     * Up navigation acts like Back and returns true to mark it handled.
     */
    override fun onSupportNavigateUp(): Boolean {
        onBackPressed()
        return true
    }
}
