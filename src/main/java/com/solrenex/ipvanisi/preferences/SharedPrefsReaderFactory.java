package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import dagger.internal.Factory;

public final class SharedPrefsReaderFactory implements Factory<SharedPrefsReader> {
    /**
     * Lives in the same package so it can reach the package-private constructor.
     */
    public static SharedPrefsReader create(SharedPreferences preferences) {
        return new SharedPrefsReader(preferences);
    }
}
