package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.HomePresenter;

public final class HomeScreenMembersInjector implements d.b_2<HomeScreen> {
  private final g.a.a_2<HomePresenter> presenterProvider;

  public HomeScreenMembersInjector(g.a.a_2<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(HomeScreen target) {
    // The provider is asked for a presenter on every call; sharing depends on it.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<HomeScreen> create(g.a.a_2<HomePresenter> presenterProvider) {
    return new HomeScreenMembersInjector(presenterProvider);
  }

  /**
   * Static, for setting a presenter without going through a provider.
   */
  public static void injectMembers(HomeScreen target, HomePresenter presenter) {
    target.setPresenter(presenter);
  }
}
