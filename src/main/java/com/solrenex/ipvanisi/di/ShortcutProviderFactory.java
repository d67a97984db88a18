/*
 * Static-only helper that passes a Context to AppModule.provideShortcutServerList and returns the
 * ShortcutProvider. It throws a NullPointerException with the given message on null.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.model2.ShortcutProvider;

import dagger.internal.Preconditions;

public final class ShortcutProviderFactory {
  public static ShortcutProvider provideShortcutServerList(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideShortcutServerList(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
