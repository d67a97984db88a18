/*
 * Supplies SystemInformation from AppModule.provideSystemInformation, a call with no arguments,
 * and fails if it returns null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.model.SystemInformation;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class ModelFactory implements Factory<SystemInformation> {
  private final AppModule module;

  public ModelFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public SystemInformation get() {
    return provide(module);
  }


  /**
   * Nothing is cached here: each get() asks the module again, and a null throws
   * NullPointerException.
   */
  public static SystemInformation provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideSystemInformation(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
