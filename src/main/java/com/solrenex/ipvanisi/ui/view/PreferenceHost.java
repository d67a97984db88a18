package com.solrenex.ipvanisi.ui.view;

import androidx.preference.PreferenceManager;
import androidx.preference.PreferenceScreen;

/**
 * A TV preference view: the preference fragments implement it through their own getters, which
 * Kotlin callers read as view.preferenceScreen and view.preferenceManager.
 */
public interface PreferenceHost {
    PreferenceScreen getPreferenceScreen();

    PreferenceManager getPreferenceManager();
}
