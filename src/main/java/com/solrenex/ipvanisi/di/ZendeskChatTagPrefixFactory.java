/*
 * Static-only helper returning the chat tag prefix that ZendeskModule derives from a Context. It
 * throws a NullPointerException with the given message on null.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import dagger.internal.Preconditions;

public final class ZendeskChatTagPrefixFactory {
  public static String provideZendeskChatTagPrefix(ZendeskModule instance, Context mobileContext) {
    return Preconditions.checkNotNull(instance.provideZendeskChatTagPrefix(mobileContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
