/*
 * Builds a CredentialRepository by passing SharedPreferences to
 * AppModule.provideCredentialsRepository. get() reads the preferences provider on every call and
 * delegates to the static helper, which throws a NullPointerException with the given message
 * rather than return null.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.session.storage.CredentialRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class CredentialRepositoryFactory implements Factory<CredentialRepository> {
  private final AppModule module;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public CredentialRepositoryFactory(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public CredentialRepository get() {
    // The provider passed to create decides which SharedPreferences instance backs the repository;
    // this factory does not.
    return provideCredentialsRepository(module, sharedPreferencesProvider.get());
  }

  public static CredentialRepositoryFactory create(AppModule module,
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new CredentialRepositoryFactory(module, sharedPreferencesProvider);
  }

  public static CredentialRepository provideCredentialsRepository(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideCredentialsRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
