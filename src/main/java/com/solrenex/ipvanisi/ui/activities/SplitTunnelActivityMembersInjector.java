package com.solrenex.ipvanisi.ui.activities;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.state2.ChangeDetector;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;

import dagger.MembersInjector;

/**
 * Each setter assigns one SplitTunnelActivity field directly, with no null check. The fields must
 * remain accessible from this package.
 */
public final class SplitTunnelActivityMembersInjector implements MembersInjector<SplitTunnelActivity> {
  public static void injectPreferences(SplitTunnelActivity instance, SplitTunnelPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectPreferenceChangeTrackerHelper(SplitTunnelActivity instance,
      ChangeDetector preferenceChangeTrackerHelper) {
    instance.preferenceChangeTrackerHelper = preferenceChangeTrackerHelper;
  }

  public static void injectAnalyticsService(SplitTunnelActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectPreferenceChangeTrackerRepository(SplitTunnelActivity instance,
      ChangesRepository preferenceChangeTrackerRepository) {
    instance.preferenceChangeTrackerRepository = preferenceChangeTrackerRepository;
  }
}
