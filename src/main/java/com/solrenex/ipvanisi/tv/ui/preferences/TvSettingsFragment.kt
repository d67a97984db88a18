/*
 * Leanback settings screen that inflates its preferences from the fragment arguments. It answers
 * its presenter through PreferenceScreenView callbacks, each of which starts an activity: the
 * support QR screen, the single-app selector, a web view of a bundled asset page, or the
 * split-tunnel screen. Choosing the support dialog preference calls the presenter's initView
 * instead of showing a dialog. When the host implements FocusablePreferencesHost, the fragment
 * keeps a reference to it.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.preference.Preference
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.dialog.NoActionDialogPreference
import com.solrenex.ipvanisi.tv.activity.ActivityWebviewTv
import com.solrenex.ipvanisi.ui.mvp.MvpCompatPreferenceFragment
import com.solrenex.ipvanisi.ui.screens.view.SettingsScreen as SettingsPresenterInjector
import com.solrenex.ipvanisi.home.connection.SettingsPresenter
import com.solrenex.ipvanisi.ui.view.PreferenceScreenView
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity
import com.solrenex.ipvanisi.ui.singleAppSelector.SingleAppSelectorActivity
import com.vallazo.presentation.feature.qr.QrContactSupportActivity

@PresenterInjector(SettingsPresenterInjector::class)
@WithNoLayout
class TvSettingsFragment : MvpCompatPreferenceFragment<PreferenceScreenView, SettingsPresenter>(),
    PreferenceScreenView {

    /**
     * Set by either onAttach overload; it stays null when the host does not implement
     * FocusablePreferencesHost.
     */
    private var host: FocusablePreferencesHost? = null

    override fun render() {

    }

    /**
     * ActivityWebviewTv receives the address under the EXTRA_URL extra.
     */
    private fun openWebPage(url: String) {
        val intent = Intent(activity, ActivityWebviewTv::class.java)
        intent.putExtra("EXTRA_URL", url)
        startActivity(intent)
    }

    override fun showLoading() {
        // The launch is skipped once the fragment is detached, since activity is then null.
        if (activity != null) {
            startActivity(Intent(activity, QrContactSupportActivity::class.java))
        }
    }

    override fun showEmailSettings() {
        startActivity(Intent(activity, SingleAppSelectorActivity::class.java))
    }

    override fun showAccountSettings() {
        // Loads a page bundled in the app's assets folder, not a remote address.
        openWebPage("file:///android_asset/tos_text.html")
    }

    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setupPreferenceFragment()
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)

        if (activity is FocusablePreferencesHost) {
            this.host = activity
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val titleContainer = view.findViewById<FrameLayout>(R.id.decor_title_container)
        titleContainer.visibility = View.GONE
    }

    override fun hideLoading() {
        startActivity(Intent(activity, SplitTunnelActivity::class.java))
    }

    override fun onDisplayPreferenceDialog(preference: Preference) {
        // NoActionDialogPreference rows never open a dialog: only the support key reaches the
        // presenter, and any other such key does nothing. All other preferences get the default
        // dialog.
        if (preference != null && preference is NoActionDialogPreference) {
            val key = preference.key
            val askForHelp = getString(R.string.settings_preference_key_support)

            if (key == askForHelp) {
                getPresenter().initView()
            }
        } else {
            super.onDisplayPreferenceDialog(preference)
        }
    }

    /**
     * Newer platforms call this overload and older ones only the Activity overload, so setting
     * host in both covers either case.
     */
    override fun onAttach(context: Context?) {
        super.onAttach(context)

        if (context is FocusablePreferencesHost) {
            this.host = context
        }
    }
}
