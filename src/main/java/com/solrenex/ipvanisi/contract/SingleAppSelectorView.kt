/*
 * MVP view contract for a screen listing installed apps, with a refresh indicator and an empty
 * state.
 */
package com.solrenex.ipvanisi.contract

import com.cyvano.android.mvp.MvpView
import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledApp

interface SingleAppSelectorView : MvpView {

    fun setRefreshing(refreshing: Boolean)

    fun showEmptyState()

    fun showApps(apps: List<InstalledApp>)
}
