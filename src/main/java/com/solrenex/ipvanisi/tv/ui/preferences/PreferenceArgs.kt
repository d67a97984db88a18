package com.solrenex.ipvanisi.tv.ui.preferences

import android.os.Bundle
import androidx.leanback.preference.BaseLeanbackPreferenceFragment
import androidx.leanback.preference.LeanbackPreferenceFragment
import androidx.preference.PreferenceFragment

/**
 * We use `root` and `resId` for preference fragments. So use this util when you create a preference fragment.
 */
fun BaseLeanbackPreferenceFragment.setupPreferenceFragment() {
    // A null root loads the full resource, and a key starts the screen at that nested screen.
    val root = arguments.getString(
        "EXTRA_ROOT", null
    )
    // A missing EXTRA_RES reads as 0.
    val resId = arguments.getInt("EXTRA_RES")
    if (root == null) {
        addPreferencesFromResource(resId)
    } else {
        setPreferencesFromResource(resId, root)
    }
}

fun withArguments(
    resId: Int,
    root: String?,
    fragment: LeanbackPreferenceFragment
): PreferenceFragment {
    val bundle = Bundle()
    // These keys must match the ones read in setupPreferenceFragment.
    bundle.putInt("EXTRA_RES", resId)
    bundle.putString("EXTRA_ROOT", root)
    fragment.arguments = bundle
    return fragment
}
