/*
 * Dagger members injector that gives an AccountAnalyticsScreen its AccountAnalyticsPresenter
 * through setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.AccountAnalyticsPresenter;

public final class AccountAnalyticsScreenMembersInjector implements dagger.MembersInjector<AccountAnalyticsScreen> {
  private final javax.inject.Provider<AccountAnalyticsPresenter> presenterProvider;

  public AccountAnalyticsScreenMembersInjector(javax.inject.Provider<AccountAnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountAnalyticsScreen target) {
    // Asks the provider for a presenter on every call; whether screens share one instance depends
    // on how that presenter is bound.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<AccountAnalyticsScreen> create(javax.inject.Provider<AccountAnalyticsPresenter> presenterProvider) {
    return new AccountAnalyticsScreenMembersInjector(presenterProvider);
  }

  /**
   * Static form for callers that already hold a presenter and do not go through the provider.
   */
  public static void injectMembers(AccountAnalyticsScreen target, AccountAnalyticsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
