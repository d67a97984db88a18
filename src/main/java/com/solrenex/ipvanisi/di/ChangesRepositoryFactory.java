/*
 * Static-only helper that hands the given SharedPreferences to
 * AppModule.provideSharedLoginRepository and returns the resulting ChangesRepository. It throws a
 * NullPointerException if the module returns null.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import com.solrenex.ipvanisi.session.storage.ChangesRepository;

import dagger.internal.Preconditions;

public final class ChangesRepositoryFactory {
  public static ChangesRepository provideSharedLoginRepository(AppModule instance,
      SharedPreferences sharedPreferences) {
    return Preconditions.checkNotNull(instance.provideSharedLoginRepository(sharedPreferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
