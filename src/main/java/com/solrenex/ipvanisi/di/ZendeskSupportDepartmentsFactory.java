/*
 * Static-only helper returning the list of support department strings that ZendeskModule builds
 * from a Context. A null list throws a NullPointerException with the given message.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import java.util.List;

import dagger.internal.Preconditions;

public final class ZendeskSupportDepartmentsFactory {
  public static List<String> provideZendeskSupportDepartments(ZendeskModule instance,
      Context mobileContext) {
    return Preconditions.checkNotNull(instance.provideZendeskSupportDepartments(mobileContext), "Cannot return null from a non-@Nullable @Provides method");
  }
}
