/*
 * Dagger factory for VpnSettingsPresenter, whose constructor is package-private. It uses four
 * providers: controller, changes repository, change detector and analytics tracker. get reads each
 * provider once per call and passes the values to newInstance in constructor order. create and the
 * public constructor are two equal ways to build the factory. No presenter is cached, so whether
 * two presenters share a detector or repository depends on the providers' scoping.
 */
package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state2.ChangeDetector;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class VpnSettingsPresenterFactory implements Factory<VpnSettingsPresenter> {
  /**
   * Providers are kept instead of values, so each get fetches them when it is called.
   */
  private final Provider<VpnController> vpnControllerProvider;

  private final Provider<ChangesRepository> changesRepositoryProvider;

  private final Provider<ChangeDetector> changeDetectorProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  public VpnSettingsPresenterFactory(Provider<VpnController> vpnControllerProvider,
      Provider<ChangesRepository> changesRepositoryProvider, Provider<ChangeDetector> changeDetectorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    this.vpnControllerProvider = vpnControllerProvider;
    this.changesRepositoryProvider = changesRepositoryProvider;
    this.changeDetectorProvider = changeDetectorProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
  }

  @Override
  public VpnSettingsPresenter get() {
    return newInstance(vpnControllerProvider.get(), changesRepositoryProvider.get(), changeDetectorProvider.get(),
        analyticsTrackerProvider.get());
  }

  public static VpnSettingsPresenterFactory create(Provider<VpnController> vpnControllerProvider,
      Provider<ChangesRepository> changesRepositoryProvider, Provider<ChangeDetector> changeDetectorProvider,
      Provider<AnalyticsTracker> analyticsTrackerProvider) {
    return new VpnSettingsPresenterFactory(vpnControllerProvider, changesRepositoryProvider, changeDetectorProvider,
        analyticsTrackerProvider);
  }

  /**
   * Static construction path that get delegates to; the arguments are passed by position and must
   * stay in constructor order.
   */
  public static VpnSettingsPresenter newInstance(VpnController vpnController, ChangesRepository changesRepository,
      ChangeDetector changeDetector, AnalyticsTracker analyticsTracker) {
    return new VpnSettingsPresenter(vpnController, changesRepository, changeDetector, analyticsTracker);
  }
}
