/*
 * Dagger members injector that hands a QuickConnectScreen the QuickConnectPresenter taken from its
 * provider, using setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.QuickConnectPresenter;

public final class QuickConnectScreenMembersInjector implements dagger.MembersInjector<QuickConnectScreen> {
  private final javax.inject.Provider<QuickConnectPresenter> presenterProvider;

  public QuickConnectScreenMembersInjector(javax.inject.Provider<QuickConnectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(QuickConnectScreen target) {
    // The provider is queried on each injection, so the presenter's binding scope decides whether
    // screens share one instance.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<QuickConnectScreen> create(javax.inject.Provider<QuickConnectPresenter> presenterProvider) {
    return new QuickConnectScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(QuickConnectScreen target, QuickConnectPresenter presenter) {
    target.setPresenter(presenter);
  }
}
