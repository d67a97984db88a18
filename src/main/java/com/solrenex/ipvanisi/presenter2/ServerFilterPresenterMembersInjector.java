/*
 * Dagger members injector that completes a ServerFilterPresenter after construction by assigning
 * its public vpnManager field. injectMembers fetches one VpnSettings from the provider on each
 * call. The static injectVpnSettings does the assignment directly, without a provider.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerFilterPresenterMembersInjector implements MembersInjector<ServerFilterPresenter> {
  public static void injectVpnSettings(ServerFilterPresenter instance, VpnSettings vpnManager) {
    instance.vpnManager = vpnManager;
  }

  private final Provider<VpnSettings> vpnSettingsProvider;

  public ServerFilterPresenterMembersInjector(Provider<VpnSettings> vpnSettingsProvider) {
    this.vpnSettingsProvider = vpnSettingsProvider;
  }

  public static MembersInjector<ServerFilterPresenter> create(Provider<VpnSettings> vpnSettingsProvider) {
    return new ServerFilterPresenterMembersInjector(vpnSettingsProvider);
  }

  @Override
  public void injectMembers(ServerFilterPresenter instance) {
    injectVpnSettings(instance, vpnSettingsProvider.get());
  }
}
