/*
 * Supplies LogoutUseCase from AppModule.provideAuthorizationEndpoint, which takes no arguments,
 * and rejects null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.account.logout.LogoutUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SimpleProviderFactory implements Factory<LogoutUseCase> {
  private final AppModule module;

  public SimpleProviderFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public LogoutUseCase get() {
    return provide(module);
  }

  public static SimpleProviderFactory create(AppModule module) {
    return new SimpleProviderFactory(module);
  }

  /**
   * The module is called afresh on every get(); a null result throws NullPointerException with the
   * message below.
   */
  public static LogoutUseCase provide(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideAuthorizationEndpoint(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
