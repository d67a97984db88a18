/*
 * Obtains the LocalLogSource from AppModule.provideLogBackUtil, which takes no inputs, and refuses
 * a null result.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.util.LocalLogSource;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class LocalLogSourceFactory implements Factory<LocalLogSource> {
  private final AppModule module;

  public LocalLogSourceFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LocalLogSource get() {
    return provide(module);
  }


  /**
   * The module is asked on every call; a null return throws NullPointerException with the message
   * below.
   */
  public static LocalLogSource provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLogBackUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
