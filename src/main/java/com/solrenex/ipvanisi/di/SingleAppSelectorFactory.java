/*
 * Obtains InstalledAppsSource from AppModule.provideSingleAppSelector, which takes nothing, and
 * refuses null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledAppsSource;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SingleAppSelectorFactory implements Factory<InstalledAppsSource> {
  private final AppModule module;

  public SingleAppSelectorFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public InstalledAppsSource get() {
    return provide(module);
  }


  /**
   * Each get() calls the module again; null throws NullPointerException carrying the message
   * below.
   */
  public static InstalledAppsSource provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSingleAppSelector(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
