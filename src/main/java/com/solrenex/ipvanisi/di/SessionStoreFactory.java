/*
 * Builds a SessionStore from an AuthInfo via AppModule.provideAuthInfo. Each get() draws an
 * AuthInfo from its provider and passes it to the static helper, which throws a
 * NullPointerException with the given message rather than return null.
 */
package com.solrenex.ipvanisi.di;

import com.solrenex.ipvanisi.account.AuthInfo;
import com.solrenex.ipvanisi.account.SessionStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SessionStoreFactory implements Factory<SessionStore> {
  private final AppModule module;

  private final Provider<AuthInfo> authInfoProvider;

  public SessionStoreFactory(AppModule module, Provider<AuthInfo> authInfoProvider) {
    this.module = module;
    this.authInfoProvider = authInfoProvider;
  }

  @Override
  public SessionStore get() {
    return provideAuthInfo(module, authInfoProvider.get());
  }

  public static SessionStoreFactory create(AppModule module, Provider<AuthInfo> authInfoProvider) {
    return new SessionStoreFactory(module, authInfoProvider);
  }

  /**
   * Static, so it can run without a factory instance when an AuthInfo is already at hand.
   */
  public static SessionStore provideAuthInfo(AppModule instance, AuthInfo authInfo) {
    return Preconditions.checkNotNull(instance.provideAuthInfo(authInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
