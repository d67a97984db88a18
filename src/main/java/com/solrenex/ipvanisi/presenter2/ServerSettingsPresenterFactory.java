/*
 * Dagger factory for ServerSettingsPresenter, whose constructor is package-private, so building it
 * goes through this class in the same package. get reads the controller, router, toggle state and
 * network processor providers once per call and passes the values to newInstance in constructor
 * order. No presenter is cached.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.factory.NetworkStateProcessor;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state.ToggleState;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerSettingsPresenterFactory implements Factory<ServerSettingsPresenter> {
  /**
   * Providers are held instead of values, so each get reads them when it is called.
   */
  private final Provider<VpnController> vpnControllerProvider;

  private final Provider<SettingsPresenter> routerProvider;

  private final Provider<ToggleState> toggleStateProvider;

  private final Provider<NetworkStateProcessor> networkStateProcessorProvider;

  public ServerSettingsPresenterFactory(Provider<VpnController> vpnControllerProvider,
      Provider<SettingsPresenter> routerProvider, Provider<ToggleState> toggleStateProvider,
      Provider<NetworkStateProcessor> networkStateProcessorProvider) {
    this.vpnControllerProvider = vpnControllerProvider;
    this.routerProvider = routerProvider;
    this.toggleStateProvider = toggleStateProvider;
    this.networkStateProcessorProvider = networkStateProcessorProvider;
  }

  @Override
  public ServerSettingsPresenter get() {
    return newInstance(vpnControllerProvider.get(), routerProvider.get(), toggleStateProvider.get(),
        networkStateProcessorProvider.get());
  }

  /**
   * Static entry point that does the same as the public constructor, with the providers in the
   * same order.
   */
  public static ServerSettingsPresenterFactory create(Provider<VpnController> vpnControllerProvider,
      Provider<SettingsPresenter> routerProvider, Provider<ToggleState> toggleStateProvider,
      Provider<NetworkStateProcessor> networkStateProcessorProvider) {
    return new ServerSettingsPresenterFactory(vpnControllerProvider, routerProvider, toggleStateProvider,
        networkStateProcessorProvider);
  }

  /**
   * Static construction path that get also uses; the arguments are passed by position and must
   * stay in constructor order.
   */
  public static ServerSettingsPresenter newInstance(VpnController vpnController, SettingsPresenter router,
      ToggleState toggleState, NetworkStateProcessor networkStateProcessor) {
    return new ServerSettingsPresenter(vpnController, router, toggleState, networkStateProcessor);
  }
}
