package com.solrenex.ipvanisi;

import android.content.SharedPreferences;

import com.evernote.android.job.JobManager;
import com.solrenex.ipvanisi.job.ServerListJob;
import com.solrenex.ipvanisi.job.ServerListJobCreator;
import com.solrenex.ipvanisi.job.TokenRefreshJob;
import com.solrenex.ipvanisi.job.TokenRefreshJobCreator;
import com.solrenex.ipvanisi.settings.VersionMigrator;

import javax.inject.Provider;

/**
 * What the app does once when it starts: the periodic jobs and the settings migration. It also
 * keeps the two startup flags: a connection left pending by the tile or the widget (stored, so it
 * waits for the main screen), and whether this run has already checked the startup connection.
 */
public class StartupState {
    private static final String KEY_PENDING_SERVER_CONNECTION = "pending_server_connection";

    private final JobManager jobManager;
    private final ServerListJobCreator serverListJobCreator;
    private final TokenRefreshJobCreator tokenRefreshJobCreator;
    private final SharedPreferences preferences;
    private final Provider<VersionMigrator> versionMigratorProvider;

    private boolean checkedStartup;

    public StartupState(JobManager jobManager, ServerListJobCreator serverListJobCreator,
            TokenRefreshJobCreator tokenRefreshJobCreator, SharedPreferences preferences,
            Provider<VersionMigrator> versionMigratorProvider) {
        this.jobManager = jobManager;
        this.serverListJobCreator = serverListJobCreator;
        this.tokenRefreshJobCreator = tokenRefreshJobCreator;
        this.preferences = preferences;
        this.versionMigratorProvider = versionMigratorProvider;
    }

    public void initialize() {
        jobManager.addJobCreator(serverListJobCreator);
        jobManager.addJobCreator(tokenRefreshJobCreator);
        ServerListJob.Companion.schedule(jobManager);
        TokenRefreshJob.Companion.schedule(jobManager);
        versionMigratorProvider.get().migrate();
    }

    public boolean getPendingServerConnection() {
        return preferences.getBoolean(KEY_PENDING_SERVER_CONNECTION, false);
    }

    public void setPendingServerConnection(boolean pendingServerConnection) {
        preferences.edit().putBoolean(KEY_PENDING_SERVER_CONNECTION, pendingServerConnection).apply();
    }

    public boolean getCheckedStartup() {
        return checkedStartup;
    }

    public void setCheckedStartup(boolean checkedStartup) {
        this.checkedStartup = checkedStartup;
    }
}
