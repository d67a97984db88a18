package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.vallazo.implementation.config.EmailSupportConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * EmailSupportConfiguration comes from ZendeskModule.provideZendeskSupportConfig, given a Context.
 * A null result throws NullPointerException.
 */
public final class VallazoFactory implements Factory<EmailSupportConfiguration> {

  public static EmailSupportConfiguration provide(ZendeskModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideZendeskSupportConfig(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
