/*
 * Leanback preference screen for account details, driven by an injected presenter through the
 * AccountSettingsView interface. onCreatePreferences inflates the preferences chosen by the
 * fragment arguments. render then looks up five preferences by their string-resource keys. The
 * presenter's setters write text into the preference summaries. The presenter also supplies the
 * logout click listener and gets a confirm dialog from createDialog. The custom adapter leaves
 * only the logout row focusable.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.preference.Preference
import androidx.preference.PreferenceScreen
import com.cyvano.android.mvp.PresenterInjector
import com.cyvano.android.mvp.WithNoLayout
import com.solrenex.ipvanisi.R
import com.solrenex.ipvanisi.ui.mvp.MvpCompatPreferenceFragment
import com.solrenex.ipvanisi.ui.screens.view.AccountScreen as AccountPresenterInjector
import com.solrenex.ipvanisi.home.connection.AccountPresenter
import com.solrenex.ipvanisi.ui.view.AccountSettingsView

@PresenterInjector(AccountPresenterInjector::class)
@WithNoLayout
class AccountPreferencesFragment : MvpCompatPreferenceFragment<AccountSettingsView, AccountPresenter>(),
    AccountSettingsView {

    /**
     * These lateinit fields are assigned only in render, so a setter called before render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var prefEmail: Preference
    private lateinit var prefStatus: Preference
    private lateinit var prefCurrentTier: Preference
    private lateinit var prefRenewalDate: Preference
    private lateinit var prefLogout: Preference

    /**
     * Needs the preferences already inflated by onCreatePreferences; otherwise findPreference
     * below throws on a missing key.
     */
    override fun render() {
        prefEmail = findPreference(getString(R.string.account_preference_key_email))
        prefStatus = findPreference(getString(R.string.account_preference_key_status))
        prefCurrentTier = findPreference(getString(R.string.account_preference_key_tier))
        prefRenewalDate = findPreference(getString(R.string.account_preference_key_renewal))
        prefLogout = findPreference(getString(R.string.account_preference_key_logout))
    }

    /**
     * The account preferences are all in tv_account, so a missing key is a broken resource.
     */
    private fun findPreference(key: String): Preference = super.findPreference<Preference>(key)!!

    /**
     * The same listener handles both buttons, so it must tell them apart by the index it receives
     * (DialogInterface.BUTTON_POSITIVE or BUTTON_NEGATIVE).
     */
    override fun createDialog(action: DialogInterface.OnClickListener): AlertDialog {
        return AlertDialog.Builder(activity)
            .setTitle(R.string.confirm_logout_dialog_label_title)
            .setMessage(R.string.confirm_logout_dialog_label_message)
            .setPositiveButton(R.string.generic_button_ok, action)
            .setNegativeButton(R.string.generic_button_cancel, action)
            .create()
    }

    /**
     * Writes into the status row; the tier row is written by showError.
     */
    override fun setSummary(planType: String) {
        prefStatus.summary = planType
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Hides the Leanback decor title container, so no title bar shows above the list.
        val titleContainer = view.findViewById<FrameLayout>(R.id.decor_title_container)
        titleContainer.visibility = View.GONE
    }

    override fun setEmail(email: String) {
        prefEmail.summary = email
    }

    override fun hideDialog() {
        // Finishes the whole host activity, not just a dialog.
        activity.finish()
    }

    /**
     * Only the logout key is focusable, so D-pad focus skips the read-only account rows.
     */
    override fun onCreateAdapter(preferenceScreen: PreferenceScreen): FocusablePreferenceAdapter {
        return FocusablePreferenceAdapter(preferenceScreen, setOf(
            getString(
                R.string.account_preference_key_logout)
        ))
    }

    /**
     * Writes the given text into the renewal-date row.
     */
    override fun showTitle(date: String) {
        prefRenewalDate.summary = date
    }

    /**
     * The arguments set by withArguments choose the XML resource and the optional root key.
     */
    override fun onCreatePreferences(bundle: Bundle?, s: String?) {
        setupPreferenceFragment()
    }

    override fun setPreferenceClickListener(clickListener: Preference.OnPreferenceClickListener) {
        prefLogout.onPreferenceClickListener = clickListener
    }

    /**
     * Writes the given text into the current-tier row.
     */
    override fun showError(type: String) {
        prefCurrentTier.summary = type
    }
}
