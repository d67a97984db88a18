/*
 * Sets VpnLauncher's session, context, VPN controller and connection helper fields. injectMembers
 * asks each of the four providers for a value once, in that order. It routes each value through a
 * static setter that assigns the launcher's package-visible field, and those setters can also be
 * called individually. Nothing is resolved when the injector is built; providers are only queried
 * inside injectMembers.
 */
package com.solrenex.ipvanisi.vpn;

import android.content.Context;

import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.settings.VpnController;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class VpnLauncherMembersInjector implements MembersInjector<VpnLauncher> {
  public static void injectSession(VpnLauncher instance, LoginInteractor session) {
    instance.session = session;
  }

  public static void injectContext(VpnLauncher instance, Context context) {
    instance.context = context;
  }

  public static void injectVpnRepository(VpnLauncher instance, VpnController vpnRepository) {
    instance.vpnRepository = vpnRepository;
  }

  public static void injectConnectionHelper(VpnLauncher instance,
      VpnConnectionHelper connectionHelper) {
    instance.connectionHelper = connectionHelper;
  }

  private final Provider<LoginInteractor> sessionProvider;
  private final Provider<Context> contextProvider;
  private final Provider<VpnController> vpnRepositoryProvider;
  private final Provider<VpnConnectionHelper> connectionHelperProvider;

  public VpnLauncherMembersInjector(Provider<LoginInteractor> sessionProvider, Provider<Context> contextProvider,
      Provider<VpnController> vpnRepositoryProvider, Provider<VpnConnectionHelper> connectionHelperProvider) {
    this.sessionProvider = sessionProvider;
    this.contextProvider = contextProvider;
    this.vpnRepositoryProvider = vpnRepositoryProvider;
    this.connectionHelperProvider = connectionHelperProvider;
  }

  /**
   * create() returns the injector typed as MembersInjector<VpnLauncher>, so callers depend only on
   * that interface.
   */
  public static MembersInjector<VpnLauncher> create(Provider<LoginInteractor> sessionProvider,
      Provider<Context> contextProvider, Provider<VpnController> vpnRepositoryProvider,
      Provider<VpnConnectionHelper> connectionHelperProvider) {
    return new VpnLauncherMembersInjector(sessionProvider, contextProvider, vpnRepositoryProvider,
        connectionHelperProvider);
  }

  @Override
  public void injectMembers(VpnLauncher instance) {
    injectSession(instance, sessionProvider.get());
    // The context comes from its provider, not from the caller, and is the one VpnLauncher later
    // passes to the connection helper when reconnecting.
    injectContext(instance, contextProvider.get());
    injectVpnRepository(instance, vpnRepositoryProvider.get());
    injectConnectionHelper(instance, connectionHelperProvider.get());
  }
}
