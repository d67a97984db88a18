/*
 * Static-only helper that returns AppModule's change SharedPreferences, throwing a
 * NullPointerException with the given message if the module returns null.
 */
package com.solrenex.ipvanisi.di;

import android.content.SharedPreferences;

import dagger.internal.Preconditions;

public final class ChangePreferencesFactory {
  public static SharedPreferences provideChangePreferences(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideChangePreferences(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
