/*
 * Stores and reads the country code, ping, sort order and protocol in SharedPreferences under
 * fixed keys, each setter committing its own edit with apply.
 */
package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import com.solrenex.ipvanisi.preferences.api.PreferencesStore;

public class SharedPrefsWriter implements PreferencesStore {

    private static final String KEY_COUNTRY_CODE = "KEY_COUNTRY_CODE";

    private static final String KEY_PING = "KEY_PING";
    private static final String KEY_SORT_BY = "KEY_SORT_BY";
    private static final String KEY_PROTOCOL = "KEY_PROTOCOL";

    private final SharedPreferences preferences;

    SharedPrefsWriter(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public void setCountryCode(String countryCode) {
        // apply updates the in-memory preferences at once and persists asynchronously, so the
        // getters below see the new value immediately.
        preferences.edit().putString(KEY_COUNTRY_CODE, countryCode).apply();
    }

    public void setProtocol(int protocol) {
        preferences.edit().putInt(KEY_PROTOCOL, protocol).apply();
    }

    public void setSortBy(int sortBy) {
        preferences.edit().putInt(KEY_SORT_BY, sortBy).apply();
    }

    public void setPing(int ping) {
        preferences.edit().putInt(KEY_PING, ping).apply();
    }

    /**
     * Writes back the same defaults the getters return for a missing key, an empty country code
     * and 0 for the ints, but as four separate edits rather than one.
     */
    public void reset() {
        setCountryCode("");
        setPing(0);
        setProtocol(0);
        setSortBy(0);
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
}
