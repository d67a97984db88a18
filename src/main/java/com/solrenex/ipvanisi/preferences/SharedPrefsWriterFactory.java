/*
 * Dagger factory creating a new SharedPrefsWriter around the provider's SharedPreferences on each
 * get call.
 */
package com.solrenex.ipvanisi.preferences;

import android.content.SharedPreferences;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class SharedPrefsWriterFactory implements Factory<SharedPrefsWriter> {
    private final Provider<SharedPreferences> preferencesProvider;

    public SharedPrefsWriterFactory(Provider<SharedPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public SharedPrefsWriter get() {
        return newInstance(preferencesProvider.get());
    }

    /**
     * Static path used by get; being in the same package lets it call the package-private
     * constructor.
     */
    public static SharedPrefsWriter newInstance(SharedPreferences preferences) {
        return new SharedPrefsWriter(preferences);
    }
}
