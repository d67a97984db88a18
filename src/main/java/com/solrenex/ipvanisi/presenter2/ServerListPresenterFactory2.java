/*
 * Builds ServerListPresenter2 instances for Dagger. Each Provider field holds one constructor
 * dependency, and get() reads a value from each provider, then builds a new presenter through
 * newInstance, so every call returns a separate presenter. create wraps a set of providers, and
 * newInstance builds straight from values. Both pass arguments in the presenter constructor's
 * order.
 */
package com.solrenex.ipvanisi.presenter2;

import android.content.Context;
import android.content.SharedPreferences;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerListPresenterFactory2 implements Factory<ServerListPresenter2> {
  /**
   * Calls the package-private presenter constructor, which this class can reach because it sits in
   * the same package.
   */
  public static ServerListPresenter2 newInstance(Context context, VpnConnectionHelper vpnHelper,
      SharedPreferences preferences, SharedPrefsWriter filterSettings, PingUpdater popPinger,
      NavigationState state, LoginInteractor sessionStore, VpnSettings vpnHelper2,
      AnalyticsTracker screenTracker) {
    return new ServerListPresenter2(
        context,
        vpnHelper,
        preferences,
        filterSettings,
        popPinger,
        state,
        sessionStore,
        vpnHelper2,
        screenTracker);
  }

  /**
   * One provider per constructor argument; they are stored as given and read only in get().
   */
  private final Provider<Context> contextProvider;
  private final Provider<VpnConnectionHelper> vpnHelperProvider;
  private final Provider<SharedPreferences> preferencesProvider;
  private final Provider<SharedPrefsWriter> filterSettingsProvider;
  private final Provider<PingUpdater> popPingerProvider;
  private final Provider<NavigationState> stateProvider;
  private final Provider<LoginInteractor> sessionStoreProvider;
  private final Provider<VpnSettings> vpnHelper2Provider;
  private final Provider<AnalyticsTracker> screenTrackerProvider;

  /**
   * Stores the providers without calling them, so no dependency is created until get() runs.
   */
  public ServerListPresenterFactory2(Provider<Context> contextProvider,
      Provider<VpnConnectionHelper> vpnHelperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPrefsWriter> filterSettingsProvider, Provider<PingUpdater> popPingerProvider,
      Provider<NavigationState> stateProvider, Provider<LoginInteractor> sessionStoreProvider,
      Provider<VpnSettings> vpnHelper2Provider, Provider<AnalyticsTracker> screenTrackerProvider) {
    this.contextProvider = contextProvider;
    this.vpnHelperProvider = vpnHelperProvider;
    this.preferencesProvider = preferencesProvider;
    this.filterSettingsProvider = filterSettingsProvider;
    this.popPingerProvider = popPingerProvider;
    this.stateProvider = stateProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.vpnHelper2Provider = vpnHelper2Provider;
    this.screenTrackerProvider = screenTrackerProvider;
  }

  /**
   * Builds a new presenter from the providers' current values.
   */
  @Override
  public ServerListPresenter2 get() {
    // Each call reads every provider again, so the new presenter gets whatever values the
    // providers return at that moment.
    return newInstance(contextProvider.get(), vpnHelperProvider.get(), preferencesProvider.get(),
        filterSettingsProvider.get(), popPingerProvider.get(), stateProvider.get(),
        sessionStoreProvider.get(), vpnHelper2Provider.get(), screenTrackerProvider.get());
  }

  /**
   * Static entry point that does the same as the constructor; it takes the providers in the same
   * order.
   */
  public static ServerListPresenterFactory2 create(Provider<Context> contextProvider,
      Provider<VpnConnectionHelper> vpnHelperProvider, Provider<SharedPreferences> preferencesProvider,
      Provider<SharedPrefsWriter> filterSettingsProvider, Provider<PingUpdater> popPingerProvider,
      Provider<NavigationState> stateProvider, Provider<LoginInteractor> sessionStoreProvider,
      Provider<VpnSettings> vpnHelper2Provider, Provider<AnalyticsTracker> screenTrackerProvider) {
    return new ServerListPresenterFactory2(contextProvider, vpnHelperProvider, preferencesProvider,
        filterSettingsProvider, popPingerProvider, stateProvider, sessionStoreProvider,
        vpnHelper2Provider, screenTrackerProvider);
  }
}
