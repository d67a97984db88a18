/*
 * Dagger factory that builds a new StartupState on each get, pulling the job manager, both job
 * creators and the preferences from their providers at that moment. Because it holds providers
 * rather than instances, none of those dependencies is asked for until get is called.
 */
package com.solrenex.ipvanisi;

import android.content.SharedPreferences;

import com.evernote.android.job.JobManager;
import com.solrenex.ipvanisi.job.ServerListJobCreator;
import com.solrenex.ipvanisi.job.TokenRefreshJobCreator;
import com.solrenex.ipvanisi.settings.VersionMigrator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class StartupStateFactory implements Factory<StartupState> {
  private final Provider<JobManager> jobManagerProvider;

  private final Provider<ServerListJobCreator> serverListJobCreatorProvider;

  private final Provider<TokenRefreshJobCreator> tokenRefreshJobCreatorProvider;

  private final Provider<SharedPreferences> preferencesProvider;

  private final Provider<VersionMigrator> versionMigratorProvider;

  /**
   * Only stores the providers; none is called here, so building the factory has no side effects.
   */
  public StartupStateFactory(Provider<JobManager> jobManagerProvider,
      Provider<ServerListJobCreator> serverListJobCreatorProvider,
      Provider<TokenRefreshJobCreator> tokenRefreshJobCreatorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<VersionMigrator> versionMigratorProvider) {
    this.jobManagerProvider = jobManagerProvider;
    this.serverListJobCreatorProvider = serverListJobCreatorProvider;
    this.tokenRefreshJobCreatorProvider = tokenRefreshJobCreatorProvider;
    this.preferencesProvider = preferencesProvider;
    this.versionMigratorProvider = versionMigratorProvider;
  }

  /**
   * Static shortcut for the constructor, with the same argument order.
   */
  public static StartupStateFactory create(Provider<JobManager> jobManagerProvider,
      Provider<ServerListJobCreator> serverListJobCreatorProvider,
      Provider<TokenRefreshJobCreator> tokenRefreshJobCreatorProvider,
      Provider<SharedPreferences> preferencesProvider,
      Provider<VersionMigrator> versionMigratorProvider) {
    return new StartupStateFactory(jobManagerProvider, serverListJobCreatorProvider,
        tokenRefreshJobCreatorProvider, preferencesProvider, versionMigratorProvider);
  }

  /**
   * Each call yields a distinct StartupState, so its in-memory checked-startup flag is not shared
   * between instances, while the pending-connection flag lives in the preferences and is seen by
   * all of them.
   */
  @Override
  public StartupState get() {
    // The migrator provider is handed on as it is, so the migrator is built only when it runs.
    return new StartupState(jobManagerProvider.get(), serverListJobCreatorProvider.get(),
        tokenRefreshJobCreatorProvider.get(), preferencesProvider.get(), versionMigratorProvider);
  }
}
