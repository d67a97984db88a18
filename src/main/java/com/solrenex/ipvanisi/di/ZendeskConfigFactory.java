/*
 * Static-only helper returning ZendeskModule's ZendeskData, throwing a NullPointerException with
 * the given message if the module returns null.
 */
package com.solrenex.ipvanisi.di;

import com.vallazo.implementation.config.ZendeskData;

import dagger.internal.Preconditions;

public final class ZendeskConfigFactory {
  public static ZendeskData provideZendeskConfig(ZendeskModule instance) {
    return Preconditions.checkNotNull(instance.provideZendeskConfig(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
