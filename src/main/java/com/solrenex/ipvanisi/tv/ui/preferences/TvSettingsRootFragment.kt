/*
 * Top-level host for the TV settings. For the initial screen and for every nested screen, it opens
 * a TvSettingsFragment built from tv_prefs. For a nested screen, the screen's key becomes the
 * root, so the child shows only that subtree. Preferences that name a fragment are reported as
 * unhandled by returning false.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import androidx.preference.Preference
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceScreen
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.screens.view.SettingsAnalyticsScreen as SettingsAnalyticsPresenterInjector
import com.solrenex.ipvanisi.home.connection.SettingsAnalyticsPresenter
import com.solrenex.ipvanisi.ui.view.ProgressView

@PresenterInjector(SettingsAnalyticsPresenterInjector::class)
@WithNoLayout
class TvSettingsRootFragment :
    BasePreferencesFragment<ProgressView, SettingsAnalyticsPresenter>(), ProgressView {

    override fun onPreferenceStartInitialScreen() {
        val fragment = TvSettingsFragment()
        withArguments(
            R.xml.tv_prefs,
            null, fragment
        )
        startPreferenceFragment(fragment)
    }

    override fun onPreferenceStartScreen(
        caller: PreferenceFragment?,
        screen: PreferenceScreen?
    ): Boolean {
        // A null screen gives a null key, and setupPreferenceFragment then adds the whole resource
        // instead of a subtree.
        val key = screen?.key
        val fragment = TvSettingsFragment()
        withArguments(
            R.xml.tv_prefs, key, fragment
        )
        // Returning true below tells the caller the nested screen has been handled here.
        startPreferenceFragment(fragment)
        return true
    }

    override fun onPreferenceStartFragment(
        caller: PreferenceFragment?,
        pref: Preference?
    ): Boolean {
        return false
    }
}
