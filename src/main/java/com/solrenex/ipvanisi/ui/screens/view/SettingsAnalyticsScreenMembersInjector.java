package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.SettingsAnalyticsPresenter;

public final class SettingsAnalyticsScreenMembersInjector implements d.b_2<SettingsAnalyticsScreen> {
  private final g.a.a_2<SettingsAnalyticsPresenter> presenterProvider;

  public SettingsAnalyticsScreenMembersInjector(g.a.a_2<SettingsAnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void a(SettingsAnalyticsScreen target) {
    // Each injection asks the provider for a presenter, so whether targets share one instance
    // depends entirely on the provider.
    injectMembers(target, presenterProvider.get());
  }

  public static d.b_2<SettingsAnalyticsScreen> create(g.a.a_2<SettingsAnalyticsPresenter> presenterProvider) {
    return new SettingsAnalyticsScreenMembersInjector(presenterProvider);
  }

  /**
   * Static so an existing presenter can be set without a provider.
   */
  public static void injectMembers(SettingsAnalyticsScreen target, SettingsAnalyticsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
