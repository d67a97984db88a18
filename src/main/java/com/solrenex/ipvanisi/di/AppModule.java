/*
 * Builds the app-wide objects from the one Application it holds: preference files, the catalogue
 * database and its migration, login, logout and VPN setting stores, shortcuts, analytics and
 * feedback tracking. Many methods construct a new object from their parameters; a few only return
 * the argument they receive, which binds an interface to the object built for its concrete class.
 * Fixed names, the database version and the feedback numbers are constants here.
 * legacyCredentialsFile is the one place both the presence check and the credential repository
 * take the old credentials path from.
 */
package com.solrenex.ipvanisi.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;

import com.evernote.android.job.JobManager;
import com.gartevex.feedback.domain.repository.DefaultFeedbackPreferencesRepository;
import com.gartevex.feedback.domain.repository.FeedbackPreferencesRepository;
import com.gartevex.feedback.domain.service.DefaultFeedbackTrackerService;
import com.gartevex.feedback.domain.service.FeedbackTrackerService;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.account.AccountInfo;
import com.solrenex.ipvanisi.account.AuthInfo;
import com.solrenex.ipvanisi.account.DeviceInfo;
import com.solrenex.ipvanisi.account.LicenseMarker;
import com.solrenex.ipvanisi.account.SessionStore;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.account.login.LoginManager;
import com.solrenex.ipvanisi.account.logout.LogoutInteractor;
import com.solrenex.ipvanisi.account.logout.LogoutUseCase;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.database.IpvDatabaseMigration;
import com.solrenex.ipvanisi.factory.NetworkChangeCallback;
import com.solrenex.ipvanisi.factory.NetworkEventListener;
import com.solrenex.ipvanisi.factory.NetworkStateProcessor;
import com.solrenex.ipvanisi.model.SystemInformation;
import com.solrenex.ipvanisi.model2.ListShortcutProvider;
import com.solrenex.ipvanisi.model2.ShortcutProvider;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.preferences.AccountInfoProvider;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.preferences.ShortcutManager2;
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore;
import com.solrenex.ipvanisi.preferences2.SharedPrefsOpenAfterConnectionStore;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.session.storage.LoginStateStorage;
import com.solrenex.ipvanisi.session.storage.SharedPrefsChangesRepository;
import com.solrenex.ipvanisi.session.storage.SharedPrefsCredentialRepository;
import com.solrenex.ipvanisi.session.storage.SharedPrefsLoginStateStorage;
import com.solrenex.ipvanisi.settings.SharedPrefsVpnController;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.state2.ChangeDetector;
import com.solrenex.ipvanisi.tracking.firebase.FirebaseTracker;
import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledAppsRepository;
import com.solrenex.ipvanisi.ui.singleAppSelector.InstalledAppsSource;
import com.solrenex.ipvanisi.util.LocalLogSource;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;
import com.solrenex.ipvanisi.vpn.SharedPrefsVpnSettings;
import com.solrenex.ipvanisi.vpn.VpnSettings;

import java.io.File;
import java.util.Collections;

import app.cache.store.ServerSaver;
import app.database.ApiCall;
import app.database.Database;
import app.database.DatabaseBuilder;
import app.database.MigrationManager;
import app.server.schema.FavoriteTableSchema;
import app.server.schema.PingTableSchema;
import app.server.schema.PopTableSchema;
import app.server.schema.ProtocolTableSchema;
import app.server.schema.ServerProtocolTableSchema;
import app.server.schema.ServerStatusTableSchema;
import app.server.schema.ServerTableSchema;
import app.session.VpnService2;
import app.settings.LocalSettings;
import app.shortcuts.ShortcutCompat;
import app.shortcuts.ShortcutCompatImpl;
import dagger.Lazy;

/**
 * The app-wide bindings of the graph: the application context, its preferences, stores and
 * services. The factories in this package call these methods.
 */
public class AppModule {
  /**
   * The old version kept the login in this file of the app's files directory; the credential
   * repository moves it into the encrypted preferences.
   */
  private static final String LEGACY_CREDENTIALS_FILE = "credentials.json";

  /**
   * The app's own catalogue database, rebuilt by IpvDatabaseMigration when an older one is found.
   */
  private static final String DATABASE_NAME = "ipv.db";
  /**
   * Passed with DATABASE_NAME to DatabaseBuilder in provideDatabase.
   */
  private static final int DATABASE_VERSION = 6;

  /**
   * Preferences of the login and the settings-changed flag, apart from the general settings.
   */
  private static final String USER_AREA_PREFERENCES = "user_area";
  private static final String CHANGE_PREFERENCES = "settings_changes";

  /**
   * Handed to the feedback preferences repository in provideFeedbackPreferences, together with
   * whichever SharedPreferences the graph injects there.
   */
  private static final String FEEDBACK_KEY_PREFIX = "feedback";
  /**
   * Handed to the feedback tracker in provideFeedbackTracker as its count of app starts.
   */
  private static final int APP_STARTS_BEFORE_RATING = 5;

  /**
   * Every context, preference file, directory and package lookup below comes from this
   * Application.
   */
  private final Application application;

  public AppModule(Application application) {
    this.application = application;
  }

  /**
   * Returns the Application itself, so objects holding this Context live as long as the process
   * and keep no activity alive.
   */
  Context provideContext() {
    return application;
  }

  /**
   * Resources of whichever Context the graph injects, not read from the field directly.
   */
  Resources provideResources(Context context) {
    return context.getResources();
  }

  /**
   * The default preference file; the two below are separate named files, so a key written in one
   * is not seen in the others.
   */
  SharedPreferences provideDefaultPreferences() {
    return PreferenceManager.getDefaultSharedPreferences(application);
  }

  SharedPreferences provideUserAreaPreferences() {
    return application.getSharedPreferences(USER_AREA_PREFERENCES, Context.MODE_PRIVATE);
  }

  SharedPreferences provideChangePreferences() {
    return application.getSharedPreferences(CHANGE_PREFERENCES, Context.MODE_PRIVATE);
  }

  /**
   * Tablet when the smallest width is at least 600dp: a phone reporting 411 gives false, a device
   * reporting 600 or 800 gives true. The smallest width does not change on rotation, so neither
   * does the answer.
   */
  boolean isTablet() {
    return application.getResources().getConfiguration().smallestScreenWidthDp >= 600;
  }

  /**
   * Checks the file system on each call; nothing is cached, so the answer turns false once the
   * file is gone.
   */
  boolean isLegacyAccountPresent() {
    return legacyCredentialsFile().exists();
  }

  /**
   * Both the presence check and provideCredentialsRepository call this, so they always point at
   * the same file in getFilesDir().
   */
  private File legacyCredentialsFile() {
    return new File(application.getFilesDir(), LEGACY_CREDENTIALS_FILE);
  }

  /**
   * Returns what the application's static accessor holds; the module builds no SDK of its own.
   */
  VpnService2 provideVpnSdk() {
    return IpvApplication.getVpnSdk();
  }

  JobManager provideJobManager(Context context) {
    return JobManager.create(context);
  }

  FirebaseAnalytics provideFirebaseAnalytics() {
    return FirebaseAnalytics.getInstance(application);
  }

  /**
   * Callers depend on the AnalyticsTracker interface; FirebaseTracker is the implementation this
   * module binds to it.
   */
  AnalyticsTracker provideAnalyticsService(FirebaseAnalytics analytics) {
    return new FirebaseTracker(analytics);
  }

  /**
   * Describes the catalogue database: the name and version constants plus seven table schemas, for
   * servers, pops, protocols, server-protocol links, favourites, server status and pings.
   */
  Database provideDatabase() {
    return new DatabaseBuilder(DATABASE_NAME, DATABASE_VERSION)
        .addSchema(new ServerTableSchema())
        .addSchema(new PopTableSchema())
        .addSchema(new ProtocolTableSchema())
        .addSchema(new ServerProtocolTableSchema())
        .addSchema(new FavoriteTableSchema())
        .addSchema(new ServerStatusTableSchema())
        .addSchema(new PingTableSchema());
  }

  /**
   * Collections.singletonList holds exactly one element and rejects add, so a further migration
   * needs a different list here.
   */
  MigrationManager provideMigrationManager() {
    return new MigrationManager(Collections.singletonList(new IpvDatabaseMigration()));
  }

  /**
   * ApiCall receives the Context, the database description and the migration manager together.
   */
  ApiCall provideDatabaseHelper(Context context, Database database, MigrationManager migrationManager) {
    return new ApiCall(context, database, migrationManager);
  }

  PingUpdater provideStorePingSender(ServerSaver serverSaver) {
    return new PingUpdater(serverSaver);
  }

  /**
   * A fresh object on each call of this method; whether the graph reuses one is decided outside
   * this module.
   */
  ChangeDetector provideSettingsHelper() {
    return new ChangeDetector();
  }

  /**
   * Uses whichever SharedPreferences the graph injects, which is not necessarily the
   * settings_changes file from provideChangePreferences.
   */
  ChangesRepository provideSharedLoginRepository(SharedPreferences sharedPreferences) {
    return new SharedPrefsChangesRepository(sharedPreferences);
  }

  LoginStateStorage provideLoginStateRepository(SharedPreferences preferences) {
    return new SharedPrefsLoginStateStorage(preferences);
  }

  CredentialRepository provideCredentialsRepository(SharedPreferences sharedPreferences) {
    // Only the path string is passed, not the File, so the repository opens the old file itself.
    return new SharedPrefsCredentialRepository(sharedPreferences, legacyCredentialsFile().getPath());
  }

  /**
   * Callers asking for SessionStore receive the AuthInfo object passed in, not a separate one.
   */
  SessionStore provideAuthInfo(AuthInfo authInfo) {
    return authInfo;
  }

  /**
   * Likewise binds LocalSettings to the AccountInfo object from the account package.
   */
  LocalSettings provideAccountInfo(AccountInfo accountInfo) {
    return accountInfo;
  }

  /**
   * Fully qualified because the imported AccountInfo is a different type from the account package;
   * this one is the preferences-backed store.
   */
  com.solrenex.ipvanisi.preferences.AccountInfo provideAccountRepository(Context context) {
    return new AccountInfoProvider(context);
  }

  LicenseMarker provideDeviceInfo(DeviceInfo deviceInfo) {
    return (LicenseMarker) deviceInfo;
  }

  OpenAfterConnectionStore provideSingleAppSelectorPreferences(SharedPreferences preferences) {
    return new SharedPrefsOpenAfterConnectionStore(preferences);
  }

  ShortcutCompat provideShortcutHelper(Context context) {
    return new ShortcutCompatImpl(context);
  }

  ShortcutController provideUpdateShortcuts(ShortcutCompat shortcutCompat) {
    return new ShortcutManager2(shortcutCompat);
  }

  ShortcutProvider provideShortcutServerList(Context context) {
    return new ListShortcutProvider(context);
  }

  /**
   * The SDK and the account-info store arrive as Dagger Lazy, so neither is created until
   * LoginManager first calls get, after which the same instance is returned each time.
   */
  LoginInteractor provideAuthorizationService(Lazy<VpnService2> vpnSdk, SessionStore sessionStorage,
      LocalSettings localSettingsStore, ShortcutController shortcutController,
      LoginStateStorage loginStateStorage, CredentialRepository credentialRepository,
      Lazy<com.solrenex.ipvanisi.preferences.AccountInfo> accountInfoStore, AnalyticsTracker analytics,
      OpenAfterConnectionStore singleAppSelector) {
    return new LoginManager(vpnSdk, sessionStorage, localSettingsStore, shortcutController, loginStateStorage,
        credentialRepository, accountInfoStore, analytics, singleAppSelector);
  }

  LogoutUseCase provideAuthorizationEndpoint() {
    return new LogoutInteractor();
  }

  VpnController provideLegacyAuthPreferences(SharedPreferences sharedPreferences) {
    return new SharedPrefsVpnController(sharedPreferences);
  }

  /**
   * Binds VpnSettings to the SharedPrefsVpnSettings object the graph builds.
   */
  VpnSettings provideVpnSettings(SharedPrefsVpnSettings sharedPrefsVpnSettings) {
    return sharedPrefsVpnSettings;
  }

  SplitTunnelPrefs provideSessionStore(SharedPreferences sharedPreferences) {
    return new SplitTunnelPrefs(sharedPreferences);
  }

  SwitchState provideOnboardingFlow() {
    return new SwitchState();
  }

  NetworkEventListener provideNetworkEventListener(NetworkStateProcessor processor) {
    return new NetworkChangeCallback(processor);
  }

  InstalledAppsSource provideSingleAppSelector() {
    // The repository gets the PackageManager together with the app's own package name.
    return new InstalledAppsRepository(application.getPackageManager(), application.getPackageName());
  }

  LocalLogSource provideLogBackUtil() {
    // Logs live under the app's private files directory, the same directory that holds the old
    // credentials file.
    return new LocalLogSource(application.getFilesDir().getPath());
  }

  SystemInformation provideSystemInformation() {
    return new SystemInformation();
  }

  FeedbackPreferencesRepository provideFeedbackPreferences(SharedPreferences shared) {
    return new DefaultFeedbackPreferencesRepository(shared, FEEDBACK_KEY_PREFIX);
  }

  FeedbackTrackerService provideFeedbackTracker(FeedbackPreferencesRepository feedbackPreferencesRepository) {
    return new DefaultFeedbackTrackerService(feedbackPreferencesRepository, APP_STARTS_BEFORE_RATING);
  }
}
