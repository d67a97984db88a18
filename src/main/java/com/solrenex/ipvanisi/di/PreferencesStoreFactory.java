/*
 * Produces a VpnController from SharedPreferences by calling
 * AppModule.provideLegacyAuthPreferences and rejects null; create wraps the constructor.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.settings.VpnController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesStoreFactory implements Factory<VpnController> {
  private final AppModule module;

  /**
   * Resolved once per get() and passed straight to provide.
   */
  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesStoreFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public VpnController get() {
    return provide(module, preferencesProvider.get());
  }

  public static PreferencesStoreFactory create(AppModule module,
                                               Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesStoreFactory(module, preferencesProvider);
  }

  /**
   * Delegates to provideLegacyAuthPreferences and uses its return as the VpnController. A null
   * result throws NullPointerException with the message below.
   */
  public static VpnController provide(AppModule instance, SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideLegacyAuthPreferences(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
