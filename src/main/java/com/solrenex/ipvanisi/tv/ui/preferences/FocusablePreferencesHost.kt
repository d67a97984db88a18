package com.solrenex.ipvanisi.tv.ui.preferences

/**
 * Marker Interface. Host activities that implement this
 * are kept by [TvSettingsFragment] when it is attached.
 */
interface FocusablePreferencesHost
