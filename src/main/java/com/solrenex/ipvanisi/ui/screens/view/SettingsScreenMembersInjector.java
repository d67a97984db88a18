/*
 * Dagger members injector that sets a SettingsPresenter on a SettingsScreen, taking the presenter
 * from the provider given at construction.
 */
package com.solrenex.ipvanisi.ui.screens.view;

import com.solrenex.ipvanisi.home.connection.SettingsPresenter;

public final class SettingsScreenMembersInjector implements dagger.MembersInjector<SettingsScreen> {
  private final javax.inject.Provider<SettingsPresenter> presenterProvider;

  public SettingsScreenMembersInjector(javax.inject.Provider<SettingsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SettingsScreen target) {
    // Each injection makes a fresh get, so the presenter's binding scope decides whether screens
    // share one instance.
    injectMembers(target, presenterProvider.get());
  }

  public static dagger.MembersInjector<SettingsScreen> create(javax.inject.Provider<SettingsPresenter> presenterProvider) {
    return new SettingsScreenMembersInjector(presenterProvider);
  }

  public static void injectMembers(SettingsScreen target, SettingsPresenter presenter) {
    target.setPresenter(presenter);
  }
}
