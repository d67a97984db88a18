/*
 * Lets the user pick which installed apps go into the split tunnel whitelist. onCreate shows a
 * loading overlay and then, on an io thread, either scans the package manager or restores the
 * saved list. Either way it builds allApps sorted by label and userApps without the system flags,
 * and on the main thread the chosen list feeds an ItemListAdapter. The menu flips the
 * show-system-apps preference and swaps the adapter's list in place. onDestroy cancels loading
 * and, if the tracked whitelist changed, saves a has-changes flag.
 */
package com.solrenex.ipvanisi.ui.activities

import android.content.Intent
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import com.solrenex.ipvanisi.IpvApplication
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.databinding.SplitTunnelFragmentBinding
import com.solrenex.ipvanisi.session.storage.ChangesRepository
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.adapter.ItemListAdapter
import com.solrenex.ipvanisi.server.items.ServerItem
import com.solrenex.ipvanisi.state2.ChangeDetector
import com.solrenex.ipvanisi.util.SplitTunnelPrefs
import rx.Observable
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers
import rx.schedulers.Schedulers
import javax.inject.Inject

class SplitTunnelActivity : AppCompatActivity() {

    @Inject lateinit var preferences : SplitTunnelPrefs
    @Inject lateinit var preferenceChangeTrackerHelper : ChangeDetector
    @Inject lateinit var analyticsService : AnalyticsTracker
    @Inject lateinit var preferenceChangeTrackerRepository : ChangesRepository

    private var binding: SplitTunnelFragmentBinding? = null

    private var adapter: ItemListAdapter? = null
    private var subscription : Subscription? = null
    /**
     * This is read in onCreate before either load starts. The scan uses it to mark selected items,
     * and the !! there relies on that order.
     */
    private var whitelistedApps: Set<String>? = null
    /**
     * allApps holds every listed app and userApps holds those whose isEnabled is false. Both are
     * kept so the menu toggle can swap lists without rescanning.
     */
    private var allApps : ArrayList<ServerItem>? = null
    private var userApps : ArrayList<ServerItem>? = null

    /**
     * Runs on the io thread through subscribeOn and emits one list, chosen by the preference at
     * the time it runs.
     */
    private fun createInstalledAppsObservable(): Observable<List<ServerItem>> {

        return Observable.create<List<ServerItem>> { subscriber ->

            allApps = ArrayList()
            userApps = ArrayList()

            val pm = packageManager
            val intent = Intent(Intent.ACTION_MAIN, null)
            intent.addCategory(Intent.CATEGORY_LAUNCHER)

            val p = pm.getInstalledApplications(0)

            var app: ServerItem
            for (pkg in p) {
                val packageName = pkg.packageName
                app = ServerItem()
                app.iconRes = pkg.icon
                app.packageName = packageName
                app.label = pkg.loadLabel(pm).toString()
                // Selection comes from the whitelist read in onCreate, matched by package name.
                app.isSelected = whitelistedApps!!.contains(packageName)

                // Packages with an empty name are left out of both lists.
                if (!TextUtils.isEmpty(pkg.packageName)) {
                    // isEnabled records the system bits here. An app with FLAG_SYSTEM set gets
                    // true and stays only in allApps, while a plain user install masks to 0, gets
                    // false and later also joins userApps.
                    app.isEnabled = (pkg.flags and (ApplicationInfo.FLAG_UPDATED_SYSTEM_APP or ApplicationInfo.FLAG_SYSTEM)) > 0
                    this.allApps!!.add(app)
                }
            }

            // Sorting before the userApps pass keeps both lists in label order.
            this.allApps!!.sortWith(AppNameComparator)

            for (pkg in allApps!!) {
                if (!pkg.isEnabled) this.userApps!!.add(pkg)
            }

            if(preferences.isShowListedSystemApps)
                subscriber.onNext(allApps)
            else
                subscriber.onNext(userApps)
        }
    }

    /**
     * Rebuilds the lists from the bundle written by onSaveInstanceState, skipping the package
     * scan. Selection flags come from the saved items and are not recomputed from whitelistedApps.
     */
    private fun createSavedAppsObservable(savedInstanceState: Bundle): Observable<List<ServerItem>> {
        userApps = ArrayList<ServerItem>()
        return Observable.create<List<ServerItem>> { subscriber ->
            allApps = savedInstanceState.getParcelableArrayList(allAppsKey)
            for (pkg in allApps!!) {
                if (!pkg.isEnabled) userApps!!.add(pkg)
            }

            if(preferences.isShowListedSystemApps)
                subscriber.onNext(allApps)
            else
                subscriber.onNext(userApps)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        IpvApplication.appComponent.inject(this)
        analyticsService.trackScreenView("SplitTunnel")
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)

        supportActionBar?.setTitle(R.string.settings_label_split_tunnel)
        this.whitelistedApps = preferences.getWhitelistedApps()
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_split_tunnel)

        binding?.loadingOverlay?.titleView?.setText(R.string.split_tunnel_label_loading_apps)
        binding?.loadingOverlay?.container?.visibility = View.VISIBLE
        // The saved list is used only when the bundle has the key that onSaveInstanceState writes.
        if(savedInstanceState != null && savedInstanceState.containsKey(allAppsKey)) {
            subscription = createSavedAppsObservable(savedInstanceState)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { packageInfos ->
                    this@SplitTunnelActivity.adapter = ItemListAdapter(packageInfos, this@SplitTunnelActivity.preferences, this@SplitTunnelActivity.analyticsService)
                    // Either path replaces the adapter and hides the overlay once the list arrives
                    // on the main thread.
                    binding?.splitTunnelRecycler?.adapter = adapter
                    binding?.loadingOverlay?.container?.visibility = View.GONE
                }
        }
        else {
            subscription = createInstalledAppsObservable()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { packageInfos ->
                    this@SplitTunnelActivity.adapter = ItemListAdapter(packageInfos, this@SplitTunnelActivity.preferences, this@SplitTunnelActivity.analyticsService)
                    binding?.splitTunnelRecycler?.adapter = adapter
                    binding?.loadingOverlay?.container?.visibility = View.GONE
                }
        }

        // The tracker gets the getter itself, so it can read the whitelist again when hasChanged
        // is asked in onDestroy.
        preferenceChangeTrackerHelper.track(preferences::getWhitelistedApps)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_split_tunnel, menu)
        val showSystemApps = menu.findItem(R.id.showSystemApps)
        // The title offers the opposite of the current preference.
        if(preferences.isShowListedSystemApps)
            showSystemApps.setTitle(R.string.split_tunnel_menu_button_hide_system_apps)
        else
            showSystemApps.setTitle(R.string.split_tunnel_menu_button_show_system_apps)
        return true
    }

    override fun onDestroy() {
        // Unsubscribing stops a load that is still running from reaching this destroyed activity's
        // views.
        if(subscription != null) {
            subscription?.unsubscribe()
            subscription = null
        }

        // When the tracker reports a change, a has-changes flag is stored fire-and-forget and a
        // new snapshot is taken.
        if(preferenceChangeTrackerHelper.hasChanged()){
            preferenceChangeTrackerRepository.saveHasChanges(true).subscribe()
            preferenceChangeTrackerHelper.takeSnapshot()
        }

        super.onDestroy()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if(item.itemId == R.id.showSystemApps){
            // The new value is stored first. If the list is still loading, adapter is null, so
            // only the title and preference change, and the load picks its list from the
            // preference when it emits.
            val newShowListedSystemApps = !preferences.isShowListedSystemApps
            this.preferences.isShowListedSystemApps = newShowListedSystemApps
            if(newShowListedSystemApps){
                //switch to all apps
                item.setTitle(R.string.split_tunnel_menu_button_hide_system_apps)
                adapter?.setItems(allApps)
            }
            else{
                //switch to user apps
                item.setTitle(R.string.split_tunnel_menu_button_show_system_apps)
                adapter?.setItems(userApps)
            }
        }
        // Other items fall through to the default handling.
        return super.onOptionsItemSelected(item)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Saving allApps lets a recreated activity restore the list instead of scanning packages
        // again.
        outState.putParcelableArrayList(allAppsKey, allApps)
        super.onSaveInstanceState(outState)
    }

    override fun onSupportNavigateUp() : Boolean {
        // The up arrow behaves like back.
        onBackPressed()
        return true
    }
}
