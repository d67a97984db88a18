/*
 * Dagger members injector that gives a ServerListScreen its ServerListPresenter through
 * setPresenter, taken from the stored provider.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.ServerListPresenter;

public final class ServerListScreenMembersInjector implements dagger.MembersInjector<ServerListScreen> {
  private final javax.inject.Provider<ServerListPresenter> presenterProvider;

  public ServerListScreenMembersInjector(javax.inject.Provider<ServerListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(ServerListScreen target) {
    // The provider is asked on every injection, so whether ServerListScreens share one presenter
    // depends on its binding scope.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<ServerListScreen> create(javax.inject.Provider<ServerListPresenter> presenterProvider) {
    return new ServerListScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(ServerListScreen target, ServerListPresenter presenter) {
    target.setPresenter(presenter);
  }
}
