package com.solrenex.ipvanisi.dashboard;

import d.b_2;

import com.solrenex.ipvanisi.util.BandwidthStats;

public final class ConnectionTimerViewInjector implements b_2<ConnectionTimerView> {
  /**
   * Writes the package-private field directly, so this class must stay in the same package.
   */
  public static void injectTimerFormatter(ConnectionTimerView instance, BandwidthStats timerFormatter) {
    instance.timerFormatter = timerFormatter;
  }
}
