/*
 * Turns a ShortcutCompat into a ShortcutController through AppModule.provideUpdateShortcuts,
 * rejecting null; create is a shorthand for the constructor.
 */
package com.solrenex.ipvanisi.di;

import app.shortcuts.ShortcutCompat;

import com.solrenex.ipvanisi.preferences.ShortcutController;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<ShortcutController> {
  private final AppModule module;

  /**
   * Yields the ShortcutCompat that each get() passes to the module.
   */
  private final Provider<ShortcutCompat> contextProvider;

  public RepositoryFactory(AppModule module, Provider<ShortcutCompat> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ShortcutController get() {
    return provide(module, contextProvider.get());
  }

  public static RepositoryFactory create(AppModule module,
                                         Provider<ShortcutCompat> contextProvider) {
    return new RepositoryFactory(module, contextProvider);
  }

  /**
   * A null from provideUpdateShortcuts throws NullPointerException with the message below.
   */
  public static ShortcutController provide(AppModule instance, ShortcutCompat shortcutCompat) {
    return Preconditions.checkNotNull(instance.provideUpdateShortcuts(shortcutCompat), "Cannot return null from a non-@Nullable @Provides method");
  }
}
