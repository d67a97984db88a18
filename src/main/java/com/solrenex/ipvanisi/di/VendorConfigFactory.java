/*
 * Turns the LocalLogSource into a LogProvider by calling ZendeskModule.provideLogProvider,
 * refusing null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.util.LocalLogSource;
import support.provider.LogProvider;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VendorConfigFactory implements Factory<LogProvider> {
  private final ZendeskModule module;
  private final Provider<LocalLogSource> logBackUtilProvider;

  public VendorConfigFactory(ZendeskModule module, Provider<LocalLogSource> logBackUtilProvider) {
    this.module = module;
    this.logBackUtilProvider = logBackUtilProvider;
  }

  @Override
  public LogProvider get() {
    // Resolves the log source and asks the module again on every call.
    return provide(module, logBackUtilProvider.get());
  }


  /**
   * A null LogProvider throws NullPointerException with the message below.
   */
  public static LogProvider provide(ZendeskModule instance, LocalLogSource logBackUtil) {
    return Preconditions.checkNotNull(instance.provideLogProvider(logBackUtil), "Cannot return null from a non-@Nullable @Provides method");
  }
}
