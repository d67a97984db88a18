/*
 * Dagger members injector that resolves a SettingsPresenter from its provider on every
 * injectMembers call and sets it on the SettingsItemInjector target.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.SettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingsMembersInjector
    implements MembersInjector<SettingsItemInjector> {
  private final Provider<SettingsPresenter> provider;

  public SettingsMembersInjector(Provider<SettingsPresenter> provider) {
    this.provider = provider;
  }

  /**
   * Creates an injector bound to the given provider; no presenter is requested until injectMembers
   * runs.
   */
  public static MembersInjector<SettingsItemInjector> create(Provider<SettingsPresenter> provider) {
    return new SettingsMembersInjector(provider);
  }

  @Override
  public void injectMembers(SettingsItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(SettingsItemInjector instance, SettingsPresenter provider) {
    instance.setPresenter(provider);
  }
}
