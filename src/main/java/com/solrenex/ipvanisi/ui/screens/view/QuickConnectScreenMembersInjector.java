package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.QuickConnectPresenter;

public final class QuickConnectScreenMembersInjector implements d.b_2<QuickConnectScreen> {
  private final g.a.a_2<QuickConnectPresenter> presenterProvider;

  public QuickConnectScreenMembersInjector(g.a.a_2<QuickConnectPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(QuickConnectScreen target) {
    // Every call requests a presenter from the provider; any sharing between screens is decided
    // there.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<QuickConnectScreen> create(g.a.a_2<QuickConnectPresenter> presenterProvider) {
    return new QuickConnectScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so a presenter can be set without going through a provider.
   */
  public static void injectMembers(QuickConnectScreen target, QuickConnectPresenter presenter) {
    target.setPresenter(presenter);
  }
}
