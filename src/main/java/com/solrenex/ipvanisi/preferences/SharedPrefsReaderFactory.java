/*
 * Dagger factory yielding a new SharedPrefsReader over whatever SharedPreferences the provider
 * returns, on each get call.
 */
package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsReaderFactory implements Factory<SharedPrefsReader> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SharedPrefsReaderFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SharedPrefsReader get() {
        return newInstance(preferencesProvider.get());
    }

    /**
     * Sits in the same package, so it can reach SharedPrefsReader's package-private constructor.
     */
    public static SharedPrefsReader newInstance(SharedPreferences preferences) {
        return new SharedPrefsReader(preferences);
    }
}
