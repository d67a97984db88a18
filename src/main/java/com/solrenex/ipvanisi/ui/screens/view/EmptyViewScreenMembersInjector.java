package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.EmptyViewPresenter;

public final class EmptyViewScreenMembersInjector implements d.b_2<EmptyViewScreen> {
  private final g.a.a_2<EmptyViewPresenter> presenterProvider;

  public EmptyViewScreenMembersInjector(g.a.a_2<EmptyViewPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(EmptyViewScreen target) {
    // A presenter is requested on every injection; whether it is shared depends on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<EmptyViewScreen> create(g.a.a_2<EmptyViewPresenter> presenterProvider) {
    return new EmptyViewScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so a presenter can be set directly without a provider.
   */
  public static void injectMembers(EmptyViewScreen target, EmptyViewPresenter presenter) {
    target.setPresenter(presenter);
  }
}
