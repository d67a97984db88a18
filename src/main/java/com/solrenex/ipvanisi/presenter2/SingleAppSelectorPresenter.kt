/*
 * Drives a screen where the user picks one installed app, keeping the choice in
 * OpenAfterConnectionStore. setViewState loads the app list asynchronously, marks the stored app
 * as selected or drops a stored name that matches no app, and starts change tracking on the two
 * store properties. toggleAppSelection flips selection flags in the cached list and writes the
 * result to the store. resetView cancels pending loads and saves a change flag when the detector
 * reports a difference.
 */
package com.solrenex.ipvanisi.presenter2

import com.cyvano.android.mvp.BasePresenter
import com.cyvano.android.mvp.ViewState
import com.cyvano.android.mvp.WithView
import com.solrenex.ipvanisi.contract.SingleAppSelectorView
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore
import com.solrenex.ipvanisi.analytics.AnalyticsTracker
import com.solrenex.ipvanisi.session.storage.ChangesRepository
import com.solrenex.ipvanisi.state2.ChangeDetector
import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledApp
import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledAppsSource
import com.solrenex.ipvanisi.util.applyDefaultSchedulers
import io.reactivex.disposables.CompositeDisposable

@WithView(SingleAppSelectorView::class)
class SingleAppSelectorPresenter(
    private val preferences: OpenAfterConnectionStore,
    private var installedAppRepository: InstalledAppsSource,
    private val preferenceChangeTrackerRepository: ChangesRepository,
    private val preferenceChangeTrackerHelper: ChangeDetector,
    private val analyticsService: AnalyticsTracker
) : BasePresenter<SingleAppSelectorView>() {
    /**
     * Cached list whose InstalledApp objects carry the mutable isSelected flags; positions passed
     * to toggleAppSelection index into it.
     */
    private var apps: List<InstalledApp> = listOf()
    private val disposables = CompositeDisposable()

    override fun setViewState(stateBundle: ViewState) {
        loadApps()
        analyticsService.logFeatureUsed("OpenAppOnConnect")
        preferenceChangeTrackerHelper.track(preferences::hasAppSelected)
        preferenceChangeTrackerHelper.track(preferences::selectedAppPackageName)
    }

    private fun loadApps() {
        // Refreshing is switched off again on both the success and the error path below.
        view.setRefreshing(true)
        disposables.add(installedAppRepository.loadInstalledApps()
            .applyDefaultSchedulers()
            .doOnError { view.setRefreshing(false) }
            .doOnSuccess { view.setRefreshing(false) }
            .subscribe({ apps ->
                if (apps.isEmpty()) {
                    // With no apps the cache is emptied and the empty state shown, but showApps
                    // below still runs with the empty list.
                    this.apps = ArrayList()
                    view.showEmptyState()
                } else {
                    // A stored name not found in the loaded list is removed from the store, so the
                    // screen and the store agree on no selection.
                    if (preferences.selectedAppPackageName.isNotBlank()) {
                        val selectedApp =
                            apps.find { it.packageName == preferences.selectedAppPackageName }
                        if (selectedApp != null) {
                            selectedApp.isSelected = true
                        } else {
                            preferences.clearSelectedApp()
                        }
                    }

                    this.apps = apps
                }
                // The view receives copies, not the cached objects whose flags toggleAppSelection
                // later mutates.
                view.showApps(apps.map { it.copy() })
            }, ShowAppsErrorLogger))
    }

    override fun resetView() {
        // Disposes pending loads; clear, unlike dispose, leaves the CompositeDisposable usable for
        // a later setViewState.
        disposables.clear()
        if (preferenceChangeTrackerHelper.hasChanged()) {
            // Only when the detector reports a change is the flag saved, with no result handlers,
            // and a new snapshot taken.
            preferenceChangeTrackerRepository.saveHasChanges(true).subscribe()
            preferenceChangeTrackerHelper.takeSnapshot()
        }
        super.resetView()
    }

    /**
     * Example: with A stored, tapping B flips B to selected, flips A back and stores B; tapping B
     * again deselects it and clears the stored name. position must be a valid index into apps.
     */
    fun toggleAppSelection(position: Int) {
        val currentSelectedApp = preferences.selectedAppPackageName
        val selectedApp = apps[position]
        selectedApp.isSelected = !selectedApp.isSelected
        if (currentSelectedApp != selectedApp.packageName) {
            // If the previously stored app is not in the list, only the tapped app's flag changes.
            apps.find { it.packageName == currentSelectedApp }?.run {
                isSelected = !isSelected
            }
            preferences.selectedAppPackageName = selectedApp.packageName
            analyticsService.logFeature(selectedApp.packageName)
        } else {
            preferences.clearSelectedApp()
            analyticsService.logFeatureRemoved(currentSelectedApp)
        }
        view.showApps(apps.map { it.copy() })
    }
}
