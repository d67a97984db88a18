/*
 * Builds the OpenAfterConnectionStore from SharedPreferences by way of
 * AppModule.provideSingleAppSelectorPreferences, refusing a null result.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsFactory implements Factory<OpenAfterConnectionStore> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public SettingsFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public OpenAfterConnectionStore get() {
    // Fetches the preferences and asks the module on every call; the factory keeps no instance of
    // its own.
    return provide(module, preferencesProvider.get());
  }

  public static SettingsFactory create(AppModule module,
                                       Provider<SharedPreferences> preferencesProvider) {
    return new SettingsFactory(module, preferencesProvider);
  }

  /**
   * Static path for when the preferences are already at hand; a null store throws
   * NullPointerException with the message below.
   */
  public static OpenAfterConnectionStore provide(AppModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideSingleAppSelectorPreferences(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
