package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.AccountPresenter;

public final class AccountScreenMembersInjector implements d.b_2<AccountScreen> {
  private final g.a.a_2<AccountPresenter> presenterProvider;

  public AccountScreenMembersInjector(g.a.a_2<AccountPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(AccountScreen target) {
    // A presenter is requested from the provider each time; sharing between screens is up to the
    // provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<AccountScreen> create(g.a.a_2<AccountPresenter> presenterProvider) {
    return new AccountScreenMembersInjector(presenterProvider);
  }

  /**
   * Usable directly when a presenter is already at hand.
   */
  public static void injectMembers(AccountScreen target, AccountPresenter presenter) {
    target.setPresenter(presenter);
  }
}
