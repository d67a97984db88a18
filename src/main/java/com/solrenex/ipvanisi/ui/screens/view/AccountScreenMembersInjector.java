/*
 * Dagger members injector that sets an AccountPresenter on an AccountScreen, pulling the presenter
 * from the provider it was built with.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.AccountPresenter;

public final class AccountScreenMembersInjector implements dagger.MembersInjector<AccountScreen> {
  private final javax.inject.Provider<AccountPresenter> presenterProvider;

  public AccountScreenMembersInjector(javax.inject.Provider<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AccountScreen target) {
    // A fresh get is made per injection, so the presenter's scope decides whether two screens
    // share one instance.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<AccountScreen> create(javax.inject.Provider<AccountPresenter> presenterProvider) {
    return new AccountScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(AccountScreen target, AccountPresenter presenter) {
    target.setPresenter(presenter);
  }
}
