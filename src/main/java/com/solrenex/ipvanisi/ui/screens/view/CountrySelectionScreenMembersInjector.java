package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.CountrySelectionPresenter;

public final class CountrySelectionScreenMembersInjector implements d.b_2<CountrySelectionScreen> {
  private final g.a.a_2<CountrySelectionPresenter> presenterProvider;

  public CountrySelectionScreenMembersInjector(g.a.a_2<CountrySelectionPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(CountrySelectionScreen target) {
    // Each injection asks the provider for a presenter; whether screens share one instance is the
    // provider's choice.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<CountrySelectionScreen> create(g.a.a_2<CountrySelectionPresenter> presenterProvider) {
    return new CountrySelectionScreenMembersInjector(presenterProvider);
  }

  /**
   * Static, so an existing presenter can be set without a provider.
   */
  public static void injectMembers(CountrySelectionScreen target, CountrySelectionPresenter presenter) {
    target.setPresenter(presenter);
  }
}
