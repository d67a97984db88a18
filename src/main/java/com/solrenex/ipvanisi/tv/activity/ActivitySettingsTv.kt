/*
 * Hosts one preference screen, settings or account, in the root container, chosen once at launch
 * from the EXTRA_VIEW intent extra. The presenter is an empty-view presenter and render does
 * nothing.
 */
package com.solrenex.ipvanisi.tv.activity

import android.annotation.TargetApi
import android.app.Fragment
import android.os.Build
import android.os.Bundle
import com.cyvano.android.mvp.MvpFragmentActivity
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.tv.ui.preferences.FocusablePreferencesHost
import com.solrenex.ipvanisi.tv.ui.preferences.TvAccountFragment
import com.solrenex.ipvanisi.tv.ui.preferences.TvSettingsRootFragment
import com.solrenex.ipvanisi.ui.screens.view.EmptyViewScreen as SettingsTvPresenterInjector
import com.solrenex.ipvanisi.home.connection.EmptyViewPresenter
import com.solrenex.ipvanisi.ui.view.NavigationView2

@PresenterInjector(SettingsTvPresenterInjector::class)
@WithLayout(R.layout.activity_settings_tv)
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
class ActivitySettingsTv : MvpFragmentActivity<NavigationView2, EmptyViewPresenter>(), NavigationView2, FocusablePreferencesHost {

    override fun render() {
    }

    /**
     * Replaces whatever is in rootView without adding to the back stack, so back leaves the
     * activity rather than returning to a previous fragment.
     */
    fun showFragment(fragment: Fragment, tag: String) {
        fragmentManager.beginTransaction()
                .replace(R.id.rootView, fragment, tag)
                .commit()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the fragment manager restores the shown fragment, and skipping this
        // step keeps that fragment and its state. A missing or unrecognised EXTRA_VIEW throws and
        // stops the launch.
        if (null == savedInstanceState) { // we only want to do this when we launch it
            when (intent.getStringExtra("EXTRA_VIEW")) {
                "VIEW_SETTINGS" -> showFragment(TvSettingsRootFragment(), "SettingsFragment")
                "VIEW_ACCOUNT" -> showFragment(TvAccountFragment(), "AccountFragment")
                else -> throw Exception("View not defined.")
            }
        }
    }
}
