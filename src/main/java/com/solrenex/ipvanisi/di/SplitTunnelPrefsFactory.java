/*
 * Builds SplitTunnelPrefs over a SharedPreferences instance via AppModule.provideSessionStore.
 * get() fetches the preferences from its provider on every call and passes them to the static
 * helper. That helper throws a NullPointerException with the given message if the module returns
 * null.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.util.SplitTunnelPrefs;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SplitTunnelPrefsFactory implements Factory<SplitTunnelPrefs> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public SplitTunnelPrefsFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public SplitTunnelPrefs get() {
    // The provider given to create decides which preferences instance backs the split tunnel
    // settings; this factory does not choose it.
    return provideSessionStore(module, sharedPreferencesProvider.get());
  }

  public static SplitTunnelPrefsFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new SplitTunnelPrefsFactory(module, sharedPreferencesProvider);
  }

  public static SplitTunnelPrefs provideSessionStore(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSessionStore(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
