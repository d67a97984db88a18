/*
 * Builds a ShortcutCompat from a Context through AppModule.provideShortcutHelper. get() takes the
 * Context from its provider on each call and hands it to the static helper, which throws a
 * NullPointerException with the given message when the module returns null.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import app.shortcuts.ShortcutCompat;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ShortcutCompatFactory implements Factory<ShortcutCompat> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ShortcutCompatFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutCompat get() {
    return provideShortcutHelper(module, contextProvider.get());
  }

  public static ShortcutCompatFactory create(AppModule module,
      Provider<Context> contextProvider) {
    return new ShortcutCompatFactory(module, contextProvider);
  }

  /**
   * The module's result is returned unchanged once it passes the null check.
   */
  public static ShortcutCompat provideShortcutHelper(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideShortcutHelper(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
