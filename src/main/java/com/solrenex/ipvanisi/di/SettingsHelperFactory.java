/*
 * Exposes the module's settings helper through a static call that rejects a null result.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.state2.ChangeDetector;

import dagger.internal.Preconditions;

public final class SettingsHelperFactory {
  /**
   * Returns the module's provideSettingsHelper result; null throws NullPointerException.
   */
  public static ChangeDetector provideSettingsHelper(AppModule instance) {
    // The module method runs again on every call, and nothing is cached here.
    return Preconditions.checkNotNull(instance.provideSettingsHelper(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
