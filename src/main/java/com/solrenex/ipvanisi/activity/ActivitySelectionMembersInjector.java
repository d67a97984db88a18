/*
 * Copies providers into ActivitySelection's package-private fields on injectMembers. The four
 * presenter providers are wrapped with DoubleCheck.lazy, while the location reader is fetched at
 * once. The wrapping happens per injection, so a presenter built through its Lazy is built once
 * and returned by every later get on that activity, but a new activity gets new Lazy wrappers and
 * new presenters. The static inject methods only do the field writes and can be called on their
 * own.
 */
package com.solrenex.ipvanisi.activity;

import com.solrenex.ipvanisi.presenter2.CitySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.CountrySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.ListSelectionPresenter;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter3;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;

import dagger.Lazy;
import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import javax.inject.Provider;

/**
 * Fills the package-private ActivitySelection fields. The presenters come as Lazy, so only the one
 * the intent asks for is ever built.
 */
public final class ActivitySelectionMembersInjector implements MembersInjector<ActivitySelection> {
  private final Provider<ListSelectionPresenter> arrayProvider;
  private final Provider<CitySelectionPresenter> cityProvider;
  private final Provider<CountrySelectionPresenter> countryProvider;
  private final Provider<LocationExtrasReader> vpnManagerProvider;
  private final Provider<ServerListPresenter3> serverProvider;

  /**
   * Only stores the providers; nothing is built until injectMembers runs.
   */
  public ActivitySelectionMembersInjector(Provider<ListSelectionPresenter> arrayProvider,
      Provider<CitySelectionPresenter> cityProvider, Provider<CountrySelectionPresenter> countryProvider,
      Provider<LocationExtrasReader> vpnManagerProvider, Provider<ServerListPresenter3> serverProvider) {
    this.arrayProvider = arrayProvider;
    this.cityProvider = cityProvider;
    this.countryProvider = countryProvider;
    this.vpnManagerProvider = vpnManagerProvider;
    this.serverProvider = serverProvider;
  }

  public static MembersInjector<ActivitySelection> create(Provider<ListSelectionPresenter> arrayProvider,
      Provider<CitySelectionPresenter> cityProvider, Provider<CountrySelectionPresenter> countryProvider,
      Provider<LocationExtrasReader> vpnManagerProvider, Provider<ServerListPresenter3> serverProvider) {
    return new ActivitySelectionMembersInjector(arrayProvider, cityProvider, countryProvider,
        vpnManagerProvider, serverProvider);
  }

  @Override
  public void injectMembers(ActivitySelection instance) {
    // Each wrapper defers its presenter until choosePresenter calls get on it, and then keeps that
    // result for later calls.
    injectArrayProvider(instance, DoubleCheck.lazy(arrayProvider));
    injectCityProvider(instance, DoubleCheck.lazy(cityProvider));
    injectCountryProvider(instance, DoubleCheck.lazy(countryProvider));
    // The reader is built at injection whichever list is shown, since setResult2 reads city and
    // country picks through it.
    injectVpnManager(instance, vpnManagerProvider.get());
    injectServerProvider(instance, DoubleCheck.lazy(serverProvider));
  }

  /**
   * Plain field writes like this one do no wrapping of their own, so callers must pass a ready
   * Lazy.
   */
  public static void injectArrayProvider(ActivitySelection instance, Lazy<ListSelectionPresenter> arrayProvider) {
    instance.arrayProvider = arrayProvider;
  }

  public static void injectCityProvider(ActivitySelection instance, Lazy<CitySelectionPresenter> cityProvider) {
    instance.cityProvider = cityProvider;
  }

  public static void injectCountryProvider(ActivitySelection instance,
      Lazy<CountrySelectionPresenter> countryProvider) {
    instance.countryProvider = countryProvider;
  }

  public static void injectVpnManager(ActivitySelection instance, LocationExtrasReader vpnManager) {
    instance.vpnManager = vpnManager;
  }

  public static void injectServerProvider(ActivitySelection instance, Lazy<ServerListPresenter3> serverProvider) {
    instance.serverProvider = serverProvider;
  }
}
