package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.LicensesPresenter;

public final class LicensesScreenMembersInjector implements d.b_2<LicensesScreen> {
  private final g.a.a_2<LicensesPresenter> presenterProvider;

  public LicensesScreenMembersInjector(g.a.a_2<LicensesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(LicensesScreen target) {
    // A presenter is requested on each injection; whether it is shared depends on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<LicensesScreen> create(g.a.a_2<LicensesPresenter> presenterProvider) {
    return new LicensesScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so a presenter can be set directly without a provider.
   */
  public static void injectMembers(LicensesScreen target, LicensesPresenter presenter) {
    target.setPresenter(presenter);
  }
}
