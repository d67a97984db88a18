package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.SettingsPresenter;

public final class SettingsScreenMembersInjector implements d.b_2<SettingsScreen> {
  private final g.a.a_2<SettingsPresenter> presenterProvider;

  public SettingsScreenMembersInjector(g.a.a_2<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SettingsScreen target) {
    // The provider is asked for a presenter each time; sharing between screens is up to it.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<SettingsScreen> create(g.a.a_2<SettingsPresenter> presenterProvider) {
    return new SettingsScreenMembersInjector(presenterProvider);
  }

  /**
   * Static, for setting a presenter without a provider.
   */
  public static void injectMembers(SettingsScreen target, SettingsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
