/*
 * Binds each preference row as usual, then makes its view focusable, in touch mode too, only when
 * its key is in the set given at construction. The set is copied in init, so later changes to the
 * caller's set have no effect.
 */
package com.solrenex.ipvanisi.tv.ui.preferences

import android.annotation.SuppressLint
import androidx.preference.PreferenceGroup
import androidx.preference.PreferenceGroupAdapter
import androidx.preference.PreferenceViewHolder

/**
 * A [PreferenceGroupAdapter] that only sets certain Preferences as focusable.
 */
@SuppressLint("RestrictedApi")
class FocusablePreferenceAdapter(
    preferenceGroup: PreferenceGroup,
    focusablePreferences: Set<String>
) : PreferenceGroupAdapter(preferenceGroup) {

    private val focusablePreferenceKeys: MutableSet<String>

    override fun onBindViewHolder(holder: PreferenceViewHolder, position: Int) {
        val preference = getItem(position)!!
        preference.onBindViewHolder(holder)

        // A preference with no key never matches, so it is left unfocusable.
        val canFocus = focusablePreferenceKeys.contains(preference.key)
        val view = holder.itemView
        view.isFocusable = canFocus
        view.isFocusableInTouchMode = canFocus
    }

    init {
        focusablePreferenceKeys = HashSet(focusablePreferences)
    }
}
