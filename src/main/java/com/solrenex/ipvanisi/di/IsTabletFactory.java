package com.solrenex.ipvanisi.di;

import dagger.internal.Factory;

/**
 * Asks the module whether the app runs on a tablet, on every get.
 */
public final class IsTabletFactory implements Factory<Boolean> {
  private final AppModule module;

  public IsTabletFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return module.isTablet();
  }

  public static IsTabletFactory create(AppModule module) {
    return new IsTabletFactory(module);
  }
}
