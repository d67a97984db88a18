/*
 * Inflates the support preference screen and looks up its four entries by string key. It exposes
 * them as fields so the host activity can attach click listeners to them.
 */
package com.vallazo.presentation.feature.menu

import android.os.Bundle
import androidx.preference.Preference
import androidx.preference.PreferenceFragmentCompat
import app.support.resources.MiscIds
import app.support.resources.StringIds

class SupportPreferenceFragment : PreferenceFragmentCompat() {

    lateinit var knowledgeBasePreference: Preference
    lateinit var contactUsPreference: Preference
    lateinit var myTicketsPreference: Preference
    lateinit var startChatPreference: Preference

    override fun onCreatePreferences(savedInstanceState: Bundle?, rootKey: String?) {
        setPreferencesFromResource(MiscIds.menu_support_preferences, rootKey)
        // The as Preference cast throws if a key has no entry in menu_support_preferences, so each
        // key string must match an entry there.
        knowledgeBasePreference = preferenceScreen.findPreference<Preference>(getString(StringIds.preference_support_knowledge_base_key)) as Preference
        contactUsPreference = preferenceScreen.findPreference<Preference>(getString(StringIds.preference_support_contact_us_key)) as Preference
        myTicketsPreference = preferenceScreen.findPreference<Preference>(getString(StringIds.preference_support_my_tickets_key)) as Preference
        startChatPreference = preferenceScreen.findPreference<Preference>(getString(StringIds.preference_support_start_chat_key)) as Preference
        // Hidden, so the my-tickets listener the activity binds cannot be reached from the list.
        myTicketsPreference.isVisible = false
    }
}
