/*
 * Dagger members injector that supplies a SettingsAnalyticsScreen with its
 * SettingsAnalyticsPresenter by calling setPresenter.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.SettingsAnalyticsPresenter;

public final class SettingsAnalyticsScreenMembersInjector implements dagger.MembersInjector<SettingsAnalyticsScreen> {
  private final javax.inject.Provider<SettingsAnalyticsPresenter> presenterProvider;

  public SettingsAnalyticsScreenMembersInjector(javax.inject.Provider<SettingsAnalyticsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsAnalyticsScreen target) {
    // Pulls a presenter from the provider on each call; sharing between screens depends on how
    // that presenter is bound.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<SettingsAnalyticsScreen> create(javax.inject.Provider<SettingsAnalyticsPresenter> presenterProvider) {
    return new SettingsAnalyticsScreenMembersInjector(presenterProvider);
  }

  /**
   * Static form for callers that already hold a presenter and do not go through the provider.
   */
  public static void injectMembers(SettingsAnalyticsScreen target, SettingsAnalyticsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
