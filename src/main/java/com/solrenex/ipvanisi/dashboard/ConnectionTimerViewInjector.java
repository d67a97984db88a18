package com.solrenex.ipvanisi.dashboard;

import dagger.MembersInjector;

import com.solrenex.ipvanisi.util.BandwidthStats;

public final class ConnectionTimerViewInjector implements MembersInjector<ConnectionTimerView> {
  /**
   * Writes the package-private field directly, so this class must stay in the same package.
   */
  public static void injectTimerFormatter(ConnectionTimerView instance, BandwidthStats timerFormatter) {
    instance.timerFormatter = timerFormatter;
  }
}
