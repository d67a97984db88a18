/*
 * Wraps SharedPreferences, either injected or the default ones for a context, to store the
 * split-tunnel set of allowed apps and a flag for listing system apps.
 */
package com.solrenex.ipvanisi.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SplitTunnelPrefs {
    private final SharedPreferences preferences;

    public SplitTunnelPrefs(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public List<String> getWhitelistedAppList() {
        // Reads the preference set twice and copies it into a fixed-size list, so the list cannot
        // be added to or removed from.
        return Arrays.asList(getWhitelistedApps().toArray(new String[getWhitelistedApps().size()]));
    }

    public Set<String> getWhitelistedApps() {
        // A new empty set is returned when nothing is stored yet.
        return preferences.getStringSet("splitTunnel:whitelisted_apps", new HashSet<>());
    }

    public boolean isShowListedSystemApps() {
        return preferences.getBoolean("splitTunnel:show_listed_system_apps", false);
    }

    public SplitTunnelPrefs(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public void setWhitelistedApps(Set<String> apps) {
        // Remove and put share one editor, and apply writes asynchronously.
        preferences.edit().remove("splitTunnel:whitelisted_apps").putStringSet("splitTunnel:whitelisted_apps", apps).apply();
    }

    public void setShowListedSystemApps(boolean showListedSystemApps) {
        preferences.edit().putBoolean("splitTunnel:show_listed_system_apps", showListedSystemApps).apply();
    }
}
