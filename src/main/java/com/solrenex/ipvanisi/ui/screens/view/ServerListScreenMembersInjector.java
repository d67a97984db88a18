package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.ServerListPresenter;

public final class ServerListScreenMembersInjector implements d.b_2<ServerListScreen> {
  private final g.a.a_2<ServerListPresenter> presenterProvider;

  public ServerListScreenMembersInjector(g.a.a_2<ServerListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ServerListScreen target) {
    // A presenter is requested on each injection; whether it is shared depends on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<ServerListScreen> create(g.a.a_2<ServerListPresenter> presenterProvider) {
    return new ServerListScreenMembersInjector(presenterProvider);
  }

  /**
   * Static entry point for setting a presenter directly.
   */
  public static void injectMembers(ServerListScreen target, ServerListPresenter presenter) {
    target.setPresenter(presenter);
  }
}
