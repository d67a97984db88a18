package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import dagger.internal.Factory;

public final class SharedPrefsWriterFactory implements Factory<SharedPrefsWriter> {
    /**
     * Same package as the writer, which makes its package-private constructor reachable.
     */
    public static SharedPrefsWriter create(SharedPreferences preferences) {
        return new SharedPrefsWriter(preferences);
    }
}
