package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.AccountAnalyticsPresenter;

public final class AccountAnalyticsScreenMembersInjector implements d.b_2<AccountAnalyticsScreen> {
  private final g.a.a_2<AccountAnalyticsPresenter> presenterProvider;

  public AccountAnalyticsScreenMembersInjector(g.a.a_2<AccountAnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(AccountAnalyticsScreen target) {
    // Asks the provider for a presenter on every injection; whether targets share one instance
    // depends on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<AccountAnalyticsScreen> create(g.a.a_2<AccountAnalyticsPresenter> presenterProvider) {
    return new AccountAnalyticsScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so a presenter can be set directly without a provider.
   */
  public static void injectMembers(AccountAnalyticsScreen target, AccountAnalyticsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
