/*
 * Dagger factory for AccountInfo that holds only a provider of SharedPreferences and asks it for a
 * value at each get.
 */
package com.solrenex.ipvanisi.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds a new AccountInfo over the preferences the provider gives, on every get.
 */
public final class AccountInfoFactory implements Factory<AccountInfo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AccountInfoFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AccountInfo get() {
    return new AccountInfo(preferencesProvider.get());
  }

  /**
   * Static shortcut for the constructor; nothing is read from the provider until get.
   */
  public static AccountInfoFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new AccountInfoFactory(preferencesProvider);
  }
}
