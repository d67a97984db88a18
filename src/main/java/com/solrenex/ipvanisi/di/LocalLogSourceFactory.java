package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.util.LocalLogSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Static provide only. A null result from provideLogBackUtil throws NullPointerException.
 */
public final class LocalLogSourceFactory implements Factory<LocalLogSource> {

  public static LocalLogSource provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideLogBackUtil(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
