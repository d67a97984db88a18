/*
 * Dagger members injector that hands a CityListScreen the CityListPresenter taken from its
 * provider, through setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.CityListPresenter;

public final class CityListScreenMembersInjector implements dagger.MembersInjector<CityListScreen> {
  private final javax.inject.Provider<CityListPresenter> presenterProvider;

  public CityListScreenMembersInjector(javax.inject.Provider<CityListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CityListScreen target) {
    // The provider is queried on each call, so the presenter's binding scope decides whether
    // screens share one instance.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<CityListScreen> create(javax.inject.Provider<CityListPresenter> presenterProvider) {
    return new CityListScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(CityListScreen target, CityListPresenter presenter) {
    target.setPresenter(presenter);
  }
}
