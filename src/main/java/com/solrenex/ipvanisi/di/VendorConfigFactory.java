package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.util.LocalLogSource;
import support.provider.LogProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * LogProvider wraps the LocalLogSource through provideLogProvider. A null result throws
 * NullPointerException.
 */
public final class VendorConfigFactory implements Factory<LogProvider> {

  public static LogProvider provide(ZendeskModule instance, LocalLogSource logBackUtil) {
    return Preconditions.checkNotNull(instance.provideLogProvider(logBackUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
