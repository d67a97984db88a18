/*
 * Dagger members injector that supplies a CountrySelectionScreen with its
 * CountrySelectionPresenter by calling setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.CountrySelectionPresenter;

public final class CountrySelectionScreenMembersInjector implements dagger.MembersInjector<CountrySelectionScreen> {
  private final javax.inject.Provider<CountrySelectionPresenter> presenterProvider;

  public CountrySelectionScreenMembersInjector(javax.inject.Provider<CountrySelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(CountrySelectionScreen target) {
    // Each call pulls a presenter from the provider; sharing between screens depends on the
    // presenter's binding scope.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<CountrySelectionScreen> create(javax.inject.Provider<CountrySelectionPresenter> presenterProvider) {
    return new CountrySelectionScreenMembersInjector(presenterProvider);
  }

  /**
   * Static form for callers that already hold a presenter and skip the provider.
   */
  public static void injectMembers(CountrySelectionScreen target, CountrySelectionPresenter presenter) {
    target.setPresenter(presenter);
  }
}
