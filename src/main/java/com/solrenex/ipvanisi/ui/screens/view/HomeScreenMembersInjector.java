/*
 * Dagger members injector that gives a HomeScreen its HomePresenter through setPresenter, taken
 * from the stored provider.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.HomePresenter;

public final class HomeScreenMembersInjector implements dagger.MembersInjector<HomeScreen> {
  private final javax.inject.Provider<HomePresenter> presenterProvider;

  public HomeScreenMembersInjector(javax.inject.Provider<HomePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(HomeScreen target) {
    // Each injection calls get anew; the binding's scope decides whether HomeScreens share one
    // presenter.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<HomeScreen> create(javax.inject.Provider<HomePresenter> presenterProvider) {
    return new HomeScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(HomeScreen target, HomePresenter presenter) {
    target.setPresenter(presenter);
  }
}
