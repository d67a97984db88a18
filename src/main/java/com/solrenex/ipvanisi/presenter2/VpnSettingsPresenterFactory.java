package com.solrenex.ipvanisi.presenter2;

import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state2.ChangeDetector;

import dagger.internal.Factory;

public final class VpnSettingsPresenterFactory implements Factory<VpnSettingsPresenter> {
  /**
   * Returns a new presenter on every call. The arguments go straight to the package-private
   * constructor in the same order.
   */
  public static VpnSettingsPresenter create(VpnController vpnController, ChangesRepository changesRepository,
      ChangeDetector changeDetector, AnalyticsTracker analyticsTracker) {
    return new VpnSettingsPresenter(vpnController, changesRepository, changeDetector, analyticsTracker);
  }
}
