/*
 * Dagger members injector that sets a LicensesPresenter on a LicensesScreen, taking the presenter
 * from the provider given at construction.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.LicensesPresenter;

public final class LicensesScreenMembersInjector implements dagger.MembersInjector<LicensesScreen> {
  private final javax.inject.Provider<LicensesPresenter> presenterProvider;

  public LicensesScreenMembersInjector(javax.inject.Provider<LicensesPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LicensesScreen target) {
    // The provider is asked on every call, so sharing between screens depends on the presenter's
    // binding scope.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<LicensesScreen> create(javax.inject.Provider<LicensesPresenter> presenterProvider) {
    return new LicensesScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(LicensesScreen target, LicensesPresenter presenter) {
    target.setPresenter(presenter);
  }
}
