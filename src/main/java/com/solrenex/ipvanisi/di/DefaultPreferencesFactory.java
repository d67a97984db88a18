/*
 * Supplies the SharedPreferences that AppModule.provideDefaultPreferences returns, with no other
 * inputs. get() calls the module again each time, so whether one preferences object is reused is
 * up to the module. A null result throws a NullPointerException with the given message.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DefaultPreferencesFactory implements Factory<SharedPreferences> {
  private final AppModule module;

  public DefaultPreferencesFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SharedPreferences get() {
    return provideDefaultPreferences(module);
  }

  public static DefaultPreferencesFactory create(AppModule module) {
    return new DefaultPreferencesFactory(module);
  }

  public static SharedPreferences provideDefaultPreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDefaultPreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
