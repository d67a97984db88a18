/*
 * Gives ServerSettingsItemInjector targets a ServerSettingsPresenter through Dagger's
 * MembersInjector interface, asking the stored provider for the presenter at each injectMembers
 * call and handing it to setPresenter.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.ServerSettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerSettingsMembersInjector
    implements MembersInjector<ServerSettingsItemInjector> {
  private final Provider<ServerSettingsPresenter> provider;

  public ServerSettingsMembersInjector(Provider<ServerSettingsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ServerSettingsItemInjector> create(
      Provider<ServerSettingsPresenter> provider) {
    return new ServerSettingsMembersInjector(provider);
  }

  @Override
  public void injectMembers(ServerSettingsItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  /**
   * Static, so other injection code can assign a presenter it already holds; the parameter named
   * provider is the presenter itself, not a Provider.
   */
  public static void injectPresenter(ServerSettingsItemInjector instance,
      ServerSettingsPresenter provider) {
    instance.setPresenter(provider);
  }
}
