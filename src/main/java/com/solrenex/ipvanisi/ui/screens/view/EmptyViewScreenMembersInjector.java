/*
 * Dagger members injector that sets an EmptyViewPresenter on an EmptyViewScreen, taking the
 * presenter from the stored provider.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.EmptyViewPresenter;

public final class EmptyViewScreenMembersInjector implements dagger.MembersInjector<EmptyViewScreen> {
  private final javax.inject.Provider<EmptyViewPresenter> presenterProvider;

  public EmptyViewScreenMembersInjector(javax.inject.Provider<EmptyViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(EmptyViewScreen target) {
    // The provider is asked again on each injection, so whether presenters are shared depends on
    // how EmptyViewPresenter is bound.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<EmptyViewScreen> create(javax.inject.Provider<EmptyViewPresenter> presenterProvider) {
    return new EmptyViewScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(EmptyViewScreen target, EmptyViewPresenter presenter) {
    target.setPresenter(presenter);
  }
}
