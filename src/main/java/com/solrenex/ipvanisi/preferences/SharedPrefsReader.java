/*
 * Read-only view over SharedPreferences that returns the stored country code, ping, sort order and
 * protocol, falling back to an empty string or 0 when a key was never written.
 */
package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import com.solrenex.ipvanisi.preferences.api.PreferencesStore;

public class SharedPrefsReader implements PreferencesStore {

    /**
     * Same key strings that SharedPrefsWriter uses, so values it writes are read back here.
     */
    private static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";

    private static final String KEY_PING = "KEY_PING";
    private static final String KEY_SORT_BY = "KEY_SORT_BY";
    private static final String KEY_PROTOCOL = "KEY_PROTOCOL";

    private final SharedPreferences preferences;

    SharedPrefsReader(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public String getCountryCode() {
        return preferences.getString(KEY_COUNTRY_CODE, "");
    }

    public int getPing() {
        return preferences.getInt(KEY_PING, 0);
    }

    public int getSortBy() {
        return preferences.getInt(KEY_SORT_BY, 0);
    }

    public int getProtocol() {
        return preferences.getInt(KEY_PROTOCOL, 0);
    }
}
