/*
 * Empty marker interface implemented by SharedPrefsReader and SharedPrefsWriter.
 */
package com.solrenex.ipvanisi.preferences.api;

public interface PreferencesStore {
}
