/*
 * Turns an AccountInfo into LocalSettings through AppModule.provideAccountInfo. get() draws an
 * AccountInfo from its provider on every call and passes it to the static helper, which throws a
 * NullPointerException with the given message instead of returning null.
 */
package com.solrenex.ipvanisi.di;

import app.settings.LocalSettings;

import com.solrenex.ipvanisi.account.AccountInfo;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class LocalSettingsFactory implements Factory<LocalSettings> {
  private final AppModule module;

  private final Provider<AccountInfo> accountInfoProvider;

  public LocalSettingsFactory(AppModule module, Provider<AccountInfo> accountInfoProvider) {
    this.module = module;
    this.accountInfoProvider = accountInfoProvider;
  }

  @Override
  public LocalSettings get() {
    // A new AccountInfo is requested on each call, so separate results share one only if the
    // provider reuses it.
    return provideAccountInfo(module, accountInfoProvider.get());
  }

  public static LocalSettingsFactory create(AppModule module,
      Provider<AccountInfo> accountInfoProvider) {
    return new LocalSettingsFactory(module, accountInfoProvider);
  }

  public static LocalSettings provideAccountInfo(AppModule instance, AccountInfo accountInfo) {
    return Preconditions.checkNotNull(instance.provideAccountInfo(accountInfo), "Cannot return null from a non-@Nullable @Provides method");
  }
}
