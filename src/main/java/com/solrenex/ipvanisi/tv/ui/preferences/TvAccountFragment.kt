/*
 * Top-level host for the TV account preferences. For the initial screen and for every nested
 * screen, it opens an AccountPreferencesFragment built from tv_account. For a nested screen, the
 * screen's key becomes the root, so the child shows only that subtree. Preferences that name a
 * fragment are reported as unhandled by returning false.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import androidx.preference.Preference
import androidx.preference.PreferenceFragment
import androidx.preference.PreferenceScreen
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.screens.view.AccountAnalyticsScreen as AccountAnalyticsPresenterInjector
import com.solrenex.ipvanisi.home.connection.AccountAnalyticsPresenter
import com.solrenex.ipvanisi.ui.view.EmptyView

@PresenterInjector(AccountAnalyticsPresenterInjector::class)
@WithNoLayout
class TvAccountFragment :
    BasePreferencesFragment<EmptyView, AccountAnalyticsPresenter>(), EmptyView {

    override fun onPreferenceStartInitialScreen() {
        val fragment = AccountPreferencesFragment()
        // withArguments sets the bundle on the fragment itself, so its return value is not needed.
        withArguments(
            R.xml.tv_account,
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
        val fragment = AccountPreferencesFragment()
        withArguments(
            R.xml.tv_account,
            key, fragment
        )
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
