package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.CityListPresenter;

public final class CityListScreenMembersInjector implements d.b_2<CityListScreen> {
  private final g.a.a_2<CityListPresenter> presenterProvider;

  public CityListScreenMembersInjector(g.a.a_2<CityListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(CityListScreen target) {
    // Each injection asks the provider again, so any sharing of presenters comes from the
    // provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<CityListScreen> create(g.a.a_2<CityListPresenter> presenterProvider) {
    return new CityListScreenMembersInjector(presenterProvider);
  }

  /**
   * Static entry point for setting a presenter without a provider.
   */
  public static void injectMembers(CityListScreen target, CityListPresenter presenter) {
    target.setPresenter(presenter);
  }
}
