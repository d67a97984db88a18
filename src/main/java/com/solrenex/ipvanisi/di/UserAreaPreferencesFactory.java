/*
 * Supplies the SharedPreferences returned by AppModule.provideUserAreaPreferences. It is a
 * separate Factory from DefaultPreferencesFactory although both yield SharedPreferences, so a
 * consumer gets one or the other depending on which factory feeds its provider. A null module
 * result throws a NullPointerException.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class UserAreaPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public UserAreaPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideUserAreaPreferences(module);
  }

  public static UserAreaPreferencesFactory create(AppModule module) {
    return new UserAreaPreferencesFactory(module);
  }

  public static SharedPreferences provideUserAreaPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideUserAreaPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
