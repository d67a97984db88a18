/*
 * Populates SplitTunnelActivity's fields with split tunnel preferences, a ChangeDetector, an
 * analytics tracker and a ChangesRepository. injectMembers calls get() on each of the four
 * providers once and passes the values to static setters that assign the activity's fields
 * directly. Those setters also work alone when only one field needs setting. The ChangeDetector
 * comes from settingsHelperProvider and lands in preferenceChangeTrackerHelper.
 */
package com.solrenex.ipvanisi.ui.activities;

import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.state2.ChangeDetector;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SplitTunnelActivityMembersInjector implements MembersInjector<SplitTunnelActivity> {
  private final Provider<SplitTunnelPrefs> splitTunnelPrefsProvider;

  private final Provider<ChangeDetector> settingsHelperProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<ChangesRepository> changesRepositoryProvider;

  public SplitTunnelActivityMembersInjector(Provider<SplitTunnelPrefs> splitTunnelPrefsProvider,
      Provider<ChangeDetector> settingsHelperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ChangesRepository> changesRepositoryProvider) {
    this.splitTunnelPrefsProvider = splitTunnelPrefsProvider;
    this.settingsHelperProvider = settingsHelperProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.changesRepositoryProvider = changesRepositoryProvider;
  }

  public static MembersInjector<SplitTunnelActivity> create(Provider<SplitTunnelPrefs> splitTunnelPrefsProvider,
      Provider<ChangeDetector> settingsHelperProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<ChangesRepository> changesRepositoryProvider) {
    return new SplitTunnelActivityMembersInjector(splitTunnelPrefsProvider, settingsHelperProvider,
        analyticsTrackerProvider, changesRepositoryProvider);
  }

  /**
   * Values are fetched in declaration order, and only here rather than in the constructor, so
   * creating the injector builds no dependency.
   */
  @Override
  public void injectMembers(SplitTunnelActivity instance) {
    injectSplitTunnelPrefs(instance, splitTunnelPrefsProvider.get());
    injectSettingsHelper(instance, settingsHelperProvider.get());
    injectAnalyticsTracker(instance, analyticsTrackerProvider.get());
    injectChangesRepository(instance, changesRepositoryProvider.get());
  }

  public static void injectSplitTunnelPrefs(SplitTunnelActivity instance, SplitTunnelPrefs preferences) {
    instance.preferences = preferences;
  }

  public static void injectSettingsHelper(SplitTunnelActivity instance,
      ChangeDetector preferenceChangeTrackerHelper) {
    // The ChangeDetector is stored as preferenceChangeTrackerHelper, so code in the activity
    // refers to it by that name rather than by its type.
    instance.preferenceChangeTrackerHelper = preferenceChangeTrackerHelper;
  }

  public static void injectAnalyticsTracker(SplitTunnelActivity instance,
      AnalyticsTracker analyticsService) {
    instance.analyticsService = analyticsService;
  }

  public static void injectChangesRepository(SplitTunnelActivity instance,
      ChangesRepository preferenceChangeTrackerRepository) {
    // Likewise the ChangesRepository is stored as preferenceChangeTrackerRepository.
    instance.preferenceChangeTrackerRepository = preferenceChangeTrackerRepository;
  }
}
