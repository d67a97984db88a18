package com.solrenex.ipvanisi.vpn;

import android.content.Context;

import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.settings.VpnController;

import dagger.MembersInjector;

/**
 * Fills the package-private VpnLauncher fields. VpnLauncher's constructor relies on its inject
 * call setting them.
 */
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
}
