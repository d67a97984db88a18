/*
 * Builds LoginStateStorage from SharedPreferences via AppModule.provideLoginStateRepository.
 * create is a static shorthand for the constructor, and provide can be used without providers.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.session.storage.LoginStateStorage;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PreferencesDependentFactory implements Factory<LoginStateStorage> {
  private final AppModule module;

  private final Provider<SharedPreferences> preferencesProvider;

  public PreferencesDependentFactory(AppModule module, Provider<SharedPreferences> preferencesProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public LoginStateStorage get() {
    // The preferences are fetched from the provider each time, so every call runs the module
    // method again.
    return provide(module, preferencesProvider.get());
  }

  public static PreferencesDependentFactory create(AppModule module,
                                                   Provider<SharedPreferences> preferencesProvider) {
    return new PreferencesDependentFactory(module, preferencesProvider);
  }

  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static LoginStateStorage provide(AppModule instance, SharedPreferences preferences) {
    return Preconditions.checkNotNull(instance.provideLoginStateRepository(preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
