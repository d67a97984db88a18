/*
 * Supplies the boolean from AppModule.isLegacyAccountPresent, boxed to Boolean for the Factory
 * interface.
 */
package com.solrenex.ipvanisi.di;

import dagger.internal.Factory;

public final class BooleanFlagFactory implements Factory<Boolean> {
  private final AppModule module;

  public BooleanFlagFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Boolean get() {
    return provide(module);
  }

  public static BooleanFlagFactory create(AppModule module) {
    return new BooleanFlagFactory(module);
  }

  /**
   * The module is asked anew on every get(), and the primitive cannot be null, so no null check is
   * needed.
   */
  public static boolean provide(AppModule instance) {
    return instance.isLegacyAccountPresent();
  }
}
