/*
 * Supplies VpnSettingsItemInjector targets with a VpnSettingsPresenter via Dagger's
 * MembersInjector contract, asking the stored provider for one presenter on each injectMembers
 * call and setting it on the target.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.VpnSettingsPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class VpnSettingsMembersInjector
    implements MembersInjector<VpnSettingsItemInjector> {
  private final Provider<VpnSettingsPresenter> provider;

  public VpnSettingsMembersInjector(Provider<VpnSettingsPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<VpnSettingsItemInjector> create(Provider<VpnSettingsPresenter> provider) {
    return new VpnSettingsMembersInjector(provider);
  }

  @Override
  public void injectMembers(VpnSettingsItemInjector instance) {
    // Whether repeated injections share a presenter is decided by the provider's scope, not here.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(VpnSettingsItemInjector instance, VpnSettingsPresenter provider) {
    instance.setPresenter(provider);
  }
}
