/*
 * Produces AccountInfo by passing the Android Context from its provider to
 * AppModule.provideAccountRepository, refusing a null result.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.preferences.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContextDependentFactory implements Factory<AccountInfo> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  public ContextDependentFactory(AppModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public AccountInfo get() {
    // The context is fetched and the module asked again on every call.
    return provide(module, contextProvider.get());
  }

  public static ContextDependentFactory create(AppModule module, Provider<Context> contextProvider) {
    return new ContextDependentFactory(module, contextProvider);
  }

  /**
   * Throws NullPointerException with the message below if the module returns null.
   */
  public static AccountInfo provide(AppModule instance, Context context) {
    return Preconditions.checkNotNull(instance.provideAccountRepository(context), "Cannot return null from a non-@Nullable @Provides method");
  }
}
