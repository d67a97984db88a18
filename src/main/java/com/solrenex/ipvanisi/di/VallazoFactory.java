/*
 * Produces EmailSupportConfiguration from the Android Context by calling
 * ZendeskModule.provideZendeskSupportConfig, refusing null.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.vallazo.implementation.config.EmailSupportConfiguration;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class VallazoFactory implements Factory<EmailSupportConfiguration> {
  private final ZendeskModule module;
  private final Provider<Context> contextProvider;

  public VallazoFactory(ZendeskModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public EmailSupportConfiguration get() {
    // Fetches the context and asks the module anew on every call.
    return provide(module, contextProvider.get());
  }


  /**
   * A null from the module throws NullPointerException with the message below.
   */
  public static EmailSupportConfiguration provide(ZendeskModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideZendeskSupportConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
