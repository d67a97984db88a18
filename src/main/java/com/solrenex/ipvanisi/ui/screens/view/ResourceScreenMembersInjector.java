package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.ResourcePresenter;

public final class ResourceScreenMembersInjector implements d.b_2<ResourceScreen> {
  private final g.a.a_2<ResourcePresenter> presenterProvider;

  public ResourceScreenMembersInjector(g.a.a_2<ResourcePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(ResourceScreen target) {
    // Each call requests a presenter from the provider; any sharing comes from the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<ResourceScreen> create(g.a.a_2<ResourcePresenter> presenterProvider) {
    return new ResourceScreenMembersInjector(presenterProvider);
  }

  /**
   * Static entry point for setting an existing presenter directly.
   */
  public static void injectMembers(ResourceScreen target, ResourcePresenter presenter) {
    target.setPresenter(presenter);
  }
}
