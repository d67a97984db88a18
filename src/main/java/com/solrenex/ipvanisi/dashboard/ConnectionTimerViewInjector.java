/*
 * Dagger members injector that fills ConnectionTimerView's package-visible timerFormatter field.
 * injectMembers asks the provider for a value on every call and writes it through the static
 * helper, which can also be called directly. Whether each call yields a new instance depends on
 * the provider.
 */
package com.solrenex.ipvanisi.dashboard;

import dagger.MembersInjector;
import javax.inject.Provider;

import com.solrenex.ipvanisi.util.BandwidthStats;

public final class ConnectionTimerViewInjector implements MembersInjector<ConnectionTimerView> {
  public static void injectTimerFormatter(ConnectionTimerView instance, BandwidthStats timerFormatter) {
    instance.timerFormatter = timerFormatter;
  }

  private final Provider<BandwidthStats> timerFormatterProvider;

  public ConnectionTimerViewInjector(Provider<BandwidthStats> timerFormatterProvider) {
    this.timerFormatterProvider = timerFormatterProvider;
  }

  public static MembersInjector<ConnectionTimerView> create(Provider<BandwidthStats> timerFormatterProvider) {
    return new ConnectionTimerViewInjector(timerFormatterProvider);
  }

  @Override
  public void injectMembers(ConnectionTimerView instance) {
    injectTimerFormatter(instance, timerFormatterProvider.get());
  }
}
