package com.solrenex.ipvanisi.account;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Builds the stored session (AuthInfo) over the preferences the provider gives, on every get.
 */
public final class AccountStateFactory implements Factory<AuthInfo> {
  private final Provider<SharedPreferences> preferencesProvider;

  public AccountStateFactory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public AuthInfo get() {
    return new AuthInfo(preferencesProvider.get());
  }

  public static AccountStateFactory create(Provider<SharedPreferences> preferencesProvider) {
    return new AccountStateFactory(preferencesProvider);
  }
}
