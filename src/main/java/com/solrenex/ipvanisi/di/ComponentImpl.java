/*
 * Builds and hands out the app's object graph with Dagger: screens, widgets, receivers, the
 * application and presenters get their dependencies from this component. The constructor runs
 * initialize, which links Provider fields in dependency order, and objects wrapped in DoubleCheck
 * become one shared instance per component. Each public inject method passes its target to a
 * private helper that fills its fields. Other dependencies come from create methods that call
 * module or factory helpers on every request, so those objects are new per injection while
 * singletons such as the login interactor and VPN connection helper are shared. The nested Builder
 * is the only way to obtain an instance.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.evernote.android.job.JobManager;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.solrenex.ipvanisi.IpvApplication;
import com.solrenex.ipvanisi.IpvApplicationMembersInjector;
import com.solrenex.ipvanisi.StartupState;
import com.solrenex.ipvanisi.StartupStateFactory;
import com.solrenex.ipvanisi.account.AccountInfo;
import com.solrenex.ipvanisi.account.AccountInfoFactory;
import com.solrenex.ipvanisi.account.AuthInfo;
import com.solrenex.ipvanisi.account.AccountStateFactory;
import com.solrenex.ipvanisi.account.LicenseMarker;
import com.solrenex.ipvanisi.account.DeviceInfo;
import com.solrenex.ipvanisi.account.LicenseStoreFactory;
import com.solrenex.ipvanisi.account.SessionStore;
import com.solrenex.ipvanisi.activity.ActivitySelection;
import com.solrenex.ipvanisi.activity.ActivitySelectionMembersInjector;
import com.solrenex.ipvanisi.activity.FilterActivity;
import com.solrenex.ipvanisi.activity.FilterActivityMembersInjector;
import com.solrenex.ipvanisi.activity.LicenseViewActivity;
import com.solrenex.ipvanisi.activity.LicenseViewActivityMembersInjector;
import com.solrenex.ipvanisi.login.LoginPresenter;
import com.solrenex.ipvanisi.util.BandwidthStats;
import com.solrenex.ipvanisi.util.BandwidthStatsFactory;
import com.solrenex.ipvanisi.util.SplitTunnelPrefs;
import com.solrenex.ipvanisi.settings.VersionMigrator;
import com.solrenex.ipvanisi.settings.VersionMigratorFactory;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.reporting.CrashReporter;
import com.solrenex.ipvanisi.dashboard.ConnectionTimerView;
import com.solrenex.ipvanisi.dashboard.ConnectionTimerViewInjector;
import com.solrenex.ipvanisi.dashboard.DashboardAdapter;
import com.solrenex.ipvanisi.dashboard.DashboardEventDispatcher;
import com.solrenex.ipvanisi.dashboard.DashboardEventDispatcher_Factory;
import com.solrenex.ipvanisi.dashboard.DashboardRowFactory;
import com.solrenex.ipvanisi.dashboard.DashboardRowFactory_Factory;
import com.solrenex.ipvanisi.session.storage.ChangesRepository;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.session.storage.LoginStateStorage;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.account.logout.LogoutUseCase;
import com.solrenex.ipvanisi.home.connection.AccountAnalyticsPresenter;
import com.solrenex.ipvanisi.home.connection.CityListPresenter;
import com.solrenex.ipvanisi.home.connection.EmptyViewPresenter;
import com.solrenex.ipvanisi.home.connection.LicensesPresenter;
import com.solrenex.ipvanisi.home.connection.ResourcePresenter;
import com.solrenex.ipvanisi.home.connection.SettingsAnalyticsPresenter;
import com.solrenex.ipvanisi.ui.screens.view.AccountAnalyticsScreen;
import com.solrenex.ipvanisi.ui.screens.view.AccountAnalyticsScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.HomeScreen;
import com.solrenex.ipvanisi.ui.screens.view.HomeScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.AccountScreen;
import com.solrenex.ipvanisi.ui.screens.view.AccountScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.SettingsScreen;
import com.solrenex.ipvanisi.ui.screens.view.SettingsScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.CityListScreen;
import com.solrenex.ipvanisi.ui.screens.view.CityListScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.CountrySelectionScreen;
import com.solrenex.ipvanisi.ui.screens.view.CountrySelectionScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.QuickConnectScreen;
import com.solrenex.ipvanisi.ui.screens.view.QuickConnectScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.LoginScreen;
import com.solrenex.ipvanisi.ui.screens.view.LoginScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.EmptyViewScreen;
import com.solrenex.ipvanisi.ui.screens.view.EmptyViewScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.LicensesScreen;
import com.solrenex.ipvanisi.ui.screens.view.LicensesScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.ResourceScreen;
import com.solrenex.ipvanisi.ui.screens.view.ResourceScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.ServerListScreen;
import com.solrenex.ipvanisi.ui.screens.view.ServerListScreenMembersInjector;
import com.solrenex.ipvanisi.ui.screens.view.SettingsAnalyticsScreen;
import com.solrenex.ipvanisi.ui.screens.view.SettingsAnalyticsScreenMembersInjector;
import com.solrenex.ipvanisi.job.ServerListJobCreator;
import com.solrenex.ipvanisi.job.ServerListJobCreatorFactory;
import com.solrenex.ipvanisi.job.TokenRefreshJobCreator;
import com.solrenex.ipvanisi.job.TokenRefreshJobCreatorFactory;
import com.solrenex.ipvanisi.factory.InsecureNetworkNotifier;
import com.solrenex.ipvanisi.factory.ApplicationComponentFactory;
import com.solrenex.ipvanisi.factory.NetworkEventListener;
import com.solrenex.ipvanisi.factory.NetworkSecurityCheck;
import com.solrenex.ipvanisi.factory.ContextComponentFactory;
import com.solrenex.ipvanisi.factory.NetworkStateProcessor;
import com.solrenex.ipvanisi.factory.CompositeFactory;
import com.solrenex.ipvanisi.onboarding.OnboardingPreferences;
import com.solrenex.ipvanisi.onboarding.OnboardingPreferencesFactory;
import com.solrenex.ipvanisi.ping.PingUpdater;
import com.solrenex.ipvanisi.preferences.SharedPrefsReader;
import com.solrenex.ipvanisi.preferences.SharedPrefsReaderFactory;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriter;
import com.solrenex.ipvanisi.preferences.SharedPrefsWriterFactory;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.presenter2.AccountPresenter;
import com.solrenex.ipvanisi.presenter2.AccountPresenterFactory;
import com.solrenex.ipvanisi.presenter2.CitySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.CitySelectionPresenterFactory;
import com.solrenex.ipvanisi.presenter2.CountrySelectionPresenter;
import com.solrenex.ipvanisi.presenter2.CountrySelectionPresenterFactory;
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter2;
import com.solrenex.ipvanisi.presenter2.ServerListPresenterFactory2;
import com.solrenex.ipvanisi.presenter2.HomePresenter;
import com.solrenex.ipvanisi.presenter2.LicensePresenter;
import com.solrenex.ipvanisi.presenter2.LicensePresenterFactory;
import com.solrenex.ipvanisi.presenter2.ListSelectionPresenter;
import com.solrenex.ipvanisi.presenter2.ListSelectionPresenterFactory;
import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter2;
import com.solrenex.ipvanisi.presenter2.VpnPresenterFactory;
import com.solrenex.ipvanisi.presenter2.ServerFilterPresenter;
import com.solrenex.ipvanisi.presenter2.ServerFilterPresenterFactory;
import com.solrenex.ipvanisi.presenter2.ServerFilterPresenterMembersInjector;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter;
import com.solrenex.ipvanisi.presenter2.ServerListPresenterFactory;
import com.solrenex.ipvanisi.presenter2.ServerListPresenter3;
import com.solrenex.ipvanisi.presenter2.ServerListPresenterFactory3;
import com.solrenex.ipvanisi.presenter2.ServerSettingsPresenter;
import com.solrenex.ipvanisi.presenter2.ServerSettingsPresenterFactory;
import com.solrenex.ipvanisi.presenter2.SettingsPresenter;
import com.solrenex.ipvanisi.presenter2.SettingsPresenterFactory;
import com.solrenex.ipvanisi.presenter2.SingleAppSelectorPresenter;
import com.solrenex.ipvanisi.presenter2.VpnSettingsPresenter;
import com.solrenex.ipvanisi.presenter2.VpnSettingsPresenterFactory;
import com.solrenex.ipvanisi.receiver.NetworkReceiver;
import com.solrenex.ipvanisi.receiver.NetworkReceiverInjector;
import com.solrenex.ipvanisi.model2.ShortcutProvider;
import com.solrenex.ipvanisi.state.NavigationState;
import com.solrenex.ipvanisi.state.ViewModelFactory;
import com.solrenex.ipvanisi.state.SwitchState;
import com.solrenex.ipvanisi.state.ToggleState;
import com.solrenex.ipvanisi.state.ToggleStateFactory;
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore;
import com.solrenex.ipvanisi.ui.activities.SplashActivity;
import com.solrenex.ipvanisi.ui.activities.SplashActivityMembersInjector;
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivity;
import com.solrenex.ipvanisi.ui.activities.SplitTunnelActivityMembersInjector;
import com.solrenex.ipvanisi.ui.support.SupportPresenter;
import com.solrenex.ipvanisi.injection2.AccountItemInjector;
import com.solrenex.ipvanisi.injection2.AccountMembersInjector;
import com.solrenex.ipvanisi.injection2.QuickConnectItemInjector;
import com.solrenex.ipvanisi.injection2.QuickConnectMembersInjector;
import com.solrenex.ipvanisi.injection2.ServerList2ItemInjector;
import com.solrenex.ipvanisi.injection2.ServerList2MembersInjector;
import com.solrenex.ipvanisi.injection2.HomeItemInjector;
import com.solrenex.ipvanisi.injection2.HomeMembersInjector;
import com.solrenex.ipvanisi.injection2.QuickConnect2ItemInjector;
import com.solrenex.ipvanisi.injection2.QuickConnect2MembersInjector;
import com.solrenex.ipvanisi.injection2.LoginItemInjector;
import com.solrenex.ipvanisi.injection2.LoginMembersInjector;
import com.solrenex.ipvanisi.injection2.PlaceholderItemInjector;
import com.solrenex.ipvanisi.injection2.PlaceholderMembersInjector;
import com.solrenex.ipvanisi.injection2.ServerListItemInjector;
import com.solrenex.ipvanisi.injection2.ServerListMembersInjector;
import com.solrenex.ipvanisi.injection2.ServerSettingsItemInjector;
import com.solrenex.ipvanisi.injection2.ServerSettingsMembersInjector;
import com.solrenex.ipvanisi.injection2.SettingsItemInjector;
import com.solrenex.ipvanisi.injection2.SettingsMembersInjector;
import com.solrenex.ipvanisi.injection2.SingleAppSelectorItemInjector;
import com.solrenex.ipvanisi.injection2.SingleAppSelectorMembersInjector;
import com.solrenex.ipvanisi.injection2.SupportItemInjector;
import com.solrenex.ipvanisi.injection2.SupportHolderMembersInjector;
import com.solrenex.ipvanisi.injection2.VpnSettingsItemInjector;
import com.solrenex.ipvanisi.injection2.VpnSettingsMembersInjector;
import com.solrenex.ipvanisi.vpn.LocationExtrasReader;
import com.solrenex.ipvanisi.vpn.LocationExtrasReaderFactory;
import com.solrenex.ipvanisi.vpn.SharedPrefsVpnSettings;
import com.solrenex.ipvanisi.vpn.SharedPrefsVpnSettingsFactory;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper;
import com.solrenex.ipvanisi.vpn.VpnConnectionHelper_Factory;
import com.solrenex.ipvanisi.vpn.VpnLauncher;
import com.solrenex.ipvanisi.vpn.VpnLauncherMembersInjector;
import com.solrenex.ipvanisi.vpn.VpnNotifier;
import com.solrenex.ipvanisi.vpn.VpnNotifierFactory;
import com.solrenex.ipvanisi.vpn.VpnServerSwitcher;
import com.solrenex.ipvanisi.vpn.VpnServerSwitcherMembersInjector;
import com.solrenex.ipvanisi.vpn.VpnSettings;
import com.solrenex.ipvanisi.widget.QuickSettingsTile;
import com.solrenex.ipvanisi.widget.QuickSettingsTileInjector;
import com.solrenex.ipvanisi.widget.WidgetBasic;
import com.solrenex.ipvanisi.widget.WidgetBasicInjector;
import com.solrenex.ipvanisi.widget.WidgetConnectReceiver;
import com.solrenex.ipvanisi.widget.WidgetConnectReceiverInjector;
import com.gartevex.feedback.domain.repository.FeedbackPreferencesRepository;
import com.gartevex.feedback.domain.service.FeedbackTrackerService;

import com.gartevex.nativencrkeyption.KeyGenerator;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import support.provider.LogProvider;
import support.provider.SupportProvider;
import app.shortcuts.ShortcutCompat;
import app.session.VpnService2;
import app.cache.store.ServerSaver;
import app.cache.store.ServerSaverFactory;
import app.settings.LocalSettings;
import app.db.query.PingDaoFactory;
import app.database.Database;
import app.database.ApiCall;
import app.database.MigrationManager;

import java.util.List;

/**
 * One instance holds every scoped singleton for as long as it lives. The private constructor means
 * instances come only from builder().build().
 */
public final class ComponentImpl implements AppComponent {
  /**
   * Not wrapped in DoubleCheck, so nothing is cached here. It is only handed to factories inside
   * initialize; direct requests call AppContextFactory.provideContext instead.
   */
  private Provider<Context> contextProvider;

  /**
   * Wrapped in DoubleCheck: the first get creates the JobManager and later gets return the same
   * one. Its only consumer is the startup state wiring.
   */
  private Provider<JobManager> jobManagerProvider;

  /**
   * Unscoped, so this class does not cache it; its only consumer is the login interactor wiring in
   * initialize.
   */
  private Provider<VpnService2> vpnSdkClientProvider;

  /**
   * The single default SharedPreferences of this component. Most preference-backed providers and
   * create methods read through it, so they all work on this one instance.
   */
  private Provider<SharedPreferences> sharedPreferencesProvider;

  /**
   * Unscoped; only feeds the scoped session store below.
   */
  private Provider<AuthInfo> accountStateProvider;

  private Provider<SessionStore> sessionStoreProvider;

  /**
   * Only feeds localSettingsProvider. The CrashReporter gets its own AccountInfo from
   * createAccountInfo rather than this provider.
   */
  private Provider<AccountInfo> accountInfoProvider;

  private Provider<LocalSettings> localSettingsProvider;

  private Provider<ShortcutCompat> shortcutCompatProvider;

  private Provider<ShortcutController> shortcutControllerProvider;

  private Provider<LoginStateStorage> loginStateStorageProvider;

  /**
   * A second SharedPreferences provider, separate from sharedPreferencesProvider and built by
   * UserAreaPreferencesFactory. Only the credential repository reads it.
   */
  private Provider<SharedPreferences> credentialsPreferencesProvider;

  private Provider<CredentialRepository> credentialRepositoryProvider;

  /**
   * Written fully qualified because the simple name AccountInfo already refers to the imported
   * account package type.
   */
  private Provider<com.solrenex.ipvanisi.preferences.AccountInfo> accountPreferencesProvider;

  private Provider<FirebaseAnalytics> firebaseAnalyticsProvider;

  /**
   * Only used to wire other providers in initialize. Every direct injection calls
   * createAnalyticsTracker, which goes through the same factory helper and the same cached
   * FirebaseAnalytics.
   */
  private Provider<AnalyticsTracker> analyticsTrackerProvider;

  private Provider<OpenAfterConnectionStore> openAfterConnectionStoreProvider;

  /**
   * The most widely shared object: a scoped singleton built from nine providers, later injected
   * into presenters, widgets, the tile, the splash screen and the job creators.
   */
  private Provider<LoginInteractor> loginInteractorProvider;

  private Provider<LogoutUseCase> logoutUseCaseProvider;

  private Provider<ServerListJobCreator> serverListJobCreatorProvider;

  private Provider<TokenRefreshJobCreator> tokenRefreshJobCreatorProvider;

  private Provider<SharedPrefsVpnSettings> sharedPrefsVpnSettingsProvider;

  /**
   * Scoped VpnSettings built from the scoped SharedPrefsVpnSettings, so every consumer sees one
   * settings object per component.
   */
  private Provider<VpnSettings> vpnSettingsProvider;

  private Provider<VersionMigrator> versionMigratorProvider;

  private Provider<StartupState> startupStateProvider;

  private Provider<NetworkSecurityCheck> networkSecurityCheckProvider;

  private Provider<InsecureNetworkNotifier> insecureNetworkNotifierProvider;

  /**
   * Unscoped and only used for wiring in initialize. Direct requests use createVpnController,
   * which builds separate instances through the same PreferencesStoreFactory.
   */
  private Provider<VpnController> vpnControllerProvider;

  private Provider<NetworkStateProcessor> networkStateProcessorProvider;

  private Provider<NetworkEventListener> networkEventListenerProvider;

  private Provider<VpnNotifier> vpnNotifierProvider;

  private Provider<VpnConnectionHelper> vpnHelperProvider;

  private Provider<ListSelectionPresenter> listSelectionPresenterProvider;

  private Provider<CitySelectionPresenter> citySelectionPresenterProvider;

  private Provider<CountrySelectionPresenter> countrySelectionPresenterProvider;

  private Provider<LocationExtrasReader> locationExtrasReaderProvider;

  private Provider<Database> databaseProvider;

  private Provider<MigrationManager> migrationManagerProvider;

  private Provider<ApiCall> databaseHelperProvider;

  private Provider<ServerSaver> serverSaverProvider;

  private Provider<PingUpdater> pingUpdaterProvider;

  /**
   * Despite the field name it holds ServerListPresenter3 providers. ActivitySelection receives it
   * wrapped in a Lazy.
   */
  private Provider<ServerListPresenter3> serverSelectionPresenterProvider;

  private Provider<Resources> resourcesProvider;

  private Provider<BandwidthStats> bandwidthStatsProvider;

  private Provider<NavigationState> navigationStateProvider;

  private Provider<ToggleState> toggleStateProvider;

  /**
   * Despite the name it provides DeviceInfo from LicenseStoreFactory and only feeds
   * licenseMarkerProvider. createLicenseStore builds a separate DeviceInfo through newInstance.
   */
  private Provider<DeviceInfo> licenseStoreProvider;

  private Provider<LicenseMarker> licenseMarkerProvider;

  /**
   * Boxed. createHomePresenter unboxes it with booleanValue, so a null from the factory would
   * throw NullPointerException there.
   */
  private Provider<Boolean> isTabletProvider;

  private Provider<DashboardEventDispatcher> dashboardEventDispatcherProvider;

  private Provider<SwitchState> switchStateProvider;

  private Provider<SettingsPresenter> settingsPresenterProvider;

  private Provider<SplitTunnelPrefs> splitTunnelPrefsProvider;

  /**
   * The three modules are kept after initialize because many create methods call static helpers
   * with them on every request.
   */
  private final AppModule applicationModule;

  /**
   * Holds the ZendeskModule passed to the constructor. It is used by the log, support, locator,
   * email configuration, excluded-package and profile helpers.
   */
  private final ZendeskModule viewModelModule;

  /**
   * Holds the FeatureModule. Only createSupportPresenter and createHomePresenter use it.
   */
  private final FeatureModule serviceModule;

  /**
   * Each call gets the app module's local log source and hands it, with the ZendeskModule, to
   * VendorConfigFactory. The result only feeds createProviderLocator.
   */
  private LogProvider createLogProvider() {
    return VendorConfigFactory.provide(viewModelModule, LocalLogSourceFactory.provide(applicationModule));
  }

  private ResourcePresenter createResourcePresenter() {
    return new ResourcePresenter(createResources());
  }

  /**
   * The login package's presenter takes the scoped interactor and credential repository plus a
   * fresh tracker. The same-named home.connection presenter below takes the same three in a
   * different order.
   */
  private LoginPresenter createLoginPresenter() {
    return new LoginPresenter(loginInteractorProvider.get(), credentialRepositoryProvider.get(), createAnalyticsTracker());
  }

  private com.solrenex.ipvanisi.home.connection.LoginPresenter createCredentialsPresenter() {
    return new com.solrenex.ipvanisi.home.connection.LoginPresenter(credentialRepositoryProvider.get(), loginInteractorProvider.get(), createAnalyticsTracker());
  }

  /**
   * Asked from the app module with the app context on each call. Only the home presenter consumes
   * it.
   */
  private ShortcutProvider createShortcutProvider() {
    return ShortcutProviderFactory.provideShortcutServerList(applicationModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * The list comes from ZendeskSupportDepartmentsFactory with the ZendeskModule and app context.
   * IpvApplication receives it as its excluded packages.
   */
  private List<String> createExcludedPackages() {
    return ZendeskSupportDepartmentsFactory.provideZendeskSupportDepartments(viewModelModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * The string comes from ZendeskChatTagPrefixFactory and is injected into IpvApplication as its
   * VPN profile.
   */
  private String createVpnProfile() {
    return ZendeskChatTagPrefixFactory.provideZendeskChatTagPrefix(viewModelModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Wraps the shared default preferences. It is not cached here, so each home presenter gets its
   * own wrapper over the same preferences.
   */
  private OnboardingPreferences createOnboardingPreferences() {
    return OnboardingPreferencesFactory.newInstance(sharedPreferencesProvider.get());
  }

  /**
   * Nine arguments in the factory's positional order. The helper, ping updater, switch state,
   * navigation state, settings and interactor are scoped and shared with other screens; only the
   * tracker is new.
   */
  private ServerListPresenter createServerListPresenter() {
    return ServerListPresenterFactory.newInstance(AppContextFactory.provideContext(applicationModule), vpnHelperProvider.get(), sharedPreferencesProvider.get(), pingUpdaterProvider.get(), switchStateProvider.get(), navigationStateProvider.get(), vpnSettingsProvider.get(), loginInteractorProvider.get(), createAnalyticsTracker());
  }

  /**
   * Unlike createServerListPresenter it passes a fresh SharedPrefsWriter, no switch state, and the
   * interactor before the VPN settings. Any change to the factory's parameter order must be
   * mirrored here.
   */
  private ServerListPresenter2 createFilterableServerListPresenter() {
    return ServerListPresenterFactory2.newInstance(AppContextFactory.provideContext(applicationModule), vpnHelperProvider.get(), sharedPreferencesProvider.get(), createSharedPrefsWriter(), pingUpdaterProvider.get(), navigationStateProvider.get(), loginInteractorProvider.get(), vpnSettingsProvider.get(), createAnalyticsTracker());
  }

  /**
   * The home.connection variant of this presenter needs only the scoped VPN settings.
   */
  private com.solrenex.ipvanisi.home.connection.CountrySelectionPresenter createConnectionSettingsPresenter() {
    return new com.solrenex.ipvanisi.home.connection.CountrySelectionPresenter(vpnSettingsProvider.get());
  }

  /**
   * The repository is built by the app module over its ChangePreferences on every call. It is not
   * cached here, so each settings-type presenter and SplitTunnelActivity receives its own.
   */
  private ChangesRepository createChangesRepository() {
    return ChangesRepositoryFactory.provideSharedLoginRepository(applicationModule, ChangePreferencesFactory.provideChangePreferences(applicationModule));
  }

  /**
   * Thirteen arguments. createDashboardAdapter builds a DashboardRowFactory that receives the same
   * scoped VPN helper and dashboardEventDispatcher as this presenter, so the rows and the
   * presenter share one dispatcher.
   */
  private QuickConnectPresenter createDashboardPresenter() {
    return new QuickConnectPresenter(AppContextFactory.provideContext(applicationModule), vpnHelperProvider.get(), createDashboardAdapter(), dashboardEventDispatcherProvider.get(), vpnSettingsProvider.get(), bandwidthStatsProvider.get(), locationExtrasReaderProvider.get(), startupStateProvider.get(), loginInteractorProvider.get(),
        credentialRepositoryProvider.get(), navigationStateProvider.get(), createChangesRepository(), createAnalyticsTracker());
  }

  /**
   * Thirteen arguments. The license store, VPN controller, open-after-connection store, changes
   * repository, tracker and Resources are all built fresh for this presenter; the rest are scoped
   * singletons.
   */
  private com.solrenex.ipvanisi.home.connection.QuickConnectPresenter createConnectionPresenter() {
    return new com.solrenex.ipvanisi.home.connection.QuickConnectPresenter(AppContextFactory.provideContext(applicationModule), vpnSettingsProvider.get(), bandwidthStatsProvider.get(), startupStateProvider.get(), vpnHelperProvider.get(), loginInteractorProvider.get(), createLicenseStore(), credentialRepositoryProvider.get(), createVpnController(), createOpenAfterConnectionStore(), createChangesRepository(),
        createAnalyticsTracker(), createResources());
  }

  /**
   * Uses the same ResourcesFactory as resourcesProvider, but calls provideResources directly. That
   * provider only feeds bandwidthStatsProvider.
   */
  private Resources createResources() {
    return ResourcesFactory.provideResources(applicationModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * The home.connection server list presenter shares the scoped settings and ping updater with the
   * other server lists.
   */
  private com.solrenex.ipvanisi.home.connection.ServerListPresenter createServerPingPresenter() {
    return new com.solrenex.ipvanisi.home.connection.ServerListPresenter(vpnSettingsProvider.get(), pingUpdaterProvider.get());
  }

  /**
   * Each call goes through PreferencesStoreFactory.provide over the shared preferences. It is
   * separate from vpnControllerProvider, which only the network processor and VPN helper receive.
   */
  private VpnController createVpnController() {
    return PreferencesStoreFactory.provide(applicationModule, sharedPreferencesProvider.get());
  }

  /**
   * Combines a fresh VpnController and ChangesRepository with the app module's settings helper.
   * The same three inputs feed createVpnSettingsPresenter, there with a tracker added.
   */
  private com.solrenex.ipvanisi.home.connection.SettingsPresenter createAppSettingsPresenter() {
    return new com.solrenex.ipvanisi.home.connection.SettingsPresenter(createVpnController(), createChangesRepository(), SettingsHelperFactory.provideSettingsHelper(applicationModule));
  }

  private SettingsAnalyticsPresenter createSettingsAnalyticsPresenter() {
    return new SettingsAnalyticsPresenter(createAnalyticsTracker());
  }

  /**
   * Uses the same SettingsFactory as openAfterConnectionStoreProvider, which only the login
   * interactor gets. Callers of this method receive their own store over the same preferences.
   */
  private OpenAfterConnectionStore createOpenAfterConnectionStore() {
    return SettingsFactory.provide(applicationModule, sharedPreferencesProvider.get());
  }

  /**
   * The selector choice comes from SingleAppSelectorFactory on the app module, next to a fresh
   * store, repository and tracker.
   */
  private SingleAppSelectorPresenter createSingleAppSelectorPresenter() {
    return new SingleAppSelectorPresenter(createOpenAfterConnectionStore(), SingleAppSelectorFactory.provide(applicationModule), createChangesRepository(), SettingsHelperFactory.provideSettingsHelper(applicationModule), createAnalyticsTracker());
  }

  /**
   * The FeatureModule assembles it from context, a fresh VpnController, the app module's model and
   * log source, and the scoped credential repository.
   */
  private SupportPresenter createSupportPresenter() {
    return SupportPresenterFactory.provide(serviceModule, AppContextFactory.provideContext(applicationModule), createVpnController(), ModelFactory.provide(applicationModule), LocalLogSourceFactory.provide(applicationModule), credentialRepositoryProvider.get());
  }

  /**
   * The writer wraps the shared default preferences. createSharedPrefsReader wraps the same
   * preferences, so a filter written through one can be read through the other.
   */
  private SharedPrefsWriter createSharedPrefsWriter() {
    return SharedPrefsWriterFactory.newInstance(sharedPreferencesProvider.get());
  }

  /**
   * Returns the scoped instance, so the home presenter and the login interactor work with one
   * ShortcutController.
   */
  private ShortcutController createShortcutController() {
    return shortcutControllerProvider.get();
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * A new AccountInfo over the shared preferences on every call. Only createCrashReporter uses it.
   */
  private AccountInfo createAccountInfo() {
    return new AccountInfo(sharedPreferencesProvider.get());
  }

  /**
   * Pairs the scoped login interactor with account preferences from createAccountPreferences.
   */
  private com.solrenex.ipvanisi.home.connection.AccountPresenter createAccountStatusPresenter() {
    return new com.solrenex.ipvanisi.home.connection.AccountPresenter(loginInteractorProvider.get(), createAccountPreferences());
  }

  private AccountPresenter createAccountPresenter() {
    return AccountPresenterFactory.newInstance(createAccountPreferences(), createAnalyticsTracker());
  }

  private AccountAnalyticsPresenter createAccountAnalyticsPresenter() {
    return new AccountAnalyticsPresenter(createAnalyticsTracker());
  }

  /**
   * Uses the same ContextDependentFactory that accountPreferencesProvider wires into the login
   * interactor, but calls provide directly with the app context.
   */
  private com.solrenex.ipvanisi.preferences.AccountInfo createAccountPreferences() {
    return ContextDependentFactory.provide(applicationModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * The ZendeskModule wraps a fresh tracker. The result only feeds createProviderLocator.
   */
  private SupportProvider createSupportProvider() {
    return VendorClientFactory.provide(viewModelModule, createAnalyticsTracker());
  }

  /**
   * Called by most create and inject methods. Each call asks the app module for a tracker around
   * the single cached FirebaseAnalytics, so trackers may be separate objects but report through
   * one analytics instance.
   */
  private AnalyticsTracker createAnalyticsTracker() {
    return AnalyticsDependentFactory.provide(applicationModule, firebaseAnalyticsProvider.get());
  }

  private CityListPresenter createCityListPresenter() {
    return new CityListPresenter(vpnSettingsProvider.get());
  }

  /**
   * QuickConnectPresenter2 comes from VpnPresenterFactory with context and five scoped
   * dependencies, and no tracker.
   */
  private QuickConnectPresenter2 createLocationListPresenter() {
    return VpnPresenterFactory.newInstance(AppContextFactory.provideContext(applicationModule), vpnHelperProvider.get(), sharedPreferencesProvider.get(), switchStateProvider.get(), navigationStateProvider.get(), vpnSettingsProvider.get());
  }

  /**
   * The factory takes, in order, a fresh controller, a fresh changes repository, the app module's
   * settings helper and a tracker.
   */
  private VpnSettingsPresenter createVpnSettingsPresenter() {
    return VpnSettingsPresenterFactory.newInstance(createVpnController(), createChangesRepository(), SettingsHelperFactory.provideSettingsHelper(applicationModule), createAnalyticsTracker());
  }

  /**
   * A new CrashReporter on each call. It reads account preferences, a fresh AccountInfo and the
   * scoped session store. Only IpvApplication receives one.
   */
  private CrashReporter createCrashReporter() {
    return new CrashReporter(createAccountPreferences(), createAccountInfo(), sessionStoreProvider.get());
  }

  /**
   * A new adapter per dashboard presenter. It shares the scoped VPN helper with its row factory.
   */
  private DashboardAdapter createDashboardAdapter() {
    return new DashboardAdapter(createDashboardRowFactory(), vpnHelperProvider.get(), AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Five arguments in the factory's order. The dispatcher is scoped, so events raised from rows
   * reach the same dispatcher the presenter uses.
   */
  private DashboardRowFactory createDashboardRowFactory() {
    return DashboardRowFactory_Factory.newInstance(vpnHelperProvider.get(), dashboardEventDispatcherProvider.get(), vpnSettingsProvider.get(), bandwidthStatsProvider.get(), AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Builds DeviceInfo through newInstance over the shared preferences. It is separate from
   * licenseStoreProvider and only used by the home.connection QuickConnectPresenter.
   */
  private DeviceInfo createLicenseStore() {
    return LicenseStoreFactory.newInstance(sharedPreferencesProvider.get());
  }

  private com.vallazo.implementation.config.EmailSupportConfiguration createEmailSupportConfiguration() {
    return VallazoFactory.provide(viewModelModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Each call builds a fresh log provider and support provider and hands both to the
   * ZendeskModule. Only IpvApplication receives the locator.
   */
  private com.vallazo.implementation.ProviderLocator createProviderLocator() {
    return VallazoClientFactory.provide(viewModelModule, createLogProvider(), createSupportProvider());
  }

  private FeedbackPreferencesRepository createFeedbackPreferencesRepository() {
    return FeedbackPreferencesFactory.provide(applicationModule, sharedPreferencesProvider.get());
  }

  /**
   * Chains a fresh FeedbackPreferencesRepository over the shared preferences into the tracker
   * service. HomePresenter and SplashActivity each get their own.
   */
  private FeedbackTrackerService createFeedbackTrackerService() {
    return FeedbackTrackerFactory.provide(applicationModule, createFeedbackPreferencesRepository());
  }

  /**
   * The constructor receives the writer, reader, scoped location reader and context. VPN settings
   * arrive afterwards through member injection, so the presenter's constructor cannot rely on them
   * yet.
   */
  private ServerFilterPresenter createServerFilterPresenter() {
    ServerFilterPresenter presenter = ServerFilterPresenterFactory.newInstance(createSharedPrefsWriter(), createSharedPrefsReader(), locationExtrasReaderProvider.get(), AppContextFactory.provideContext(applicationModule));
    injectServerFilterPresenter(presenter);
    return presenter;
  }

  /**
   * Mixes a fresh VpnController with three scoped objects. The SettingsPresenter passed here is
   * the same instance injected into SettingsItemInjector, so both screens share its state.
   */
  private ServerSettingsPresenter createServerSettingsPresenter() {
    return ServerSettingsPresenterFactory.newInstance(createVpnController(), settingsPresenterProvider.get(), toggleStateProvider.get(), networkStateProcessorProvider.get());
  }

  private SharedPrefsReader createSharedPrefsReader() {
    return SharedPrefsReaderFactory.newInstance(sharedPreferencesProvider.get());
  }

  /**
   * Fourteen arguments, built per injection. isTabletProvider is unboxed here, and the onboarding,
   * shortcut provider and feedback service are created fresh while navigation, toggle state,
   * interactor, license marker and credentials are scoped.
   */
  private HomePresenter createHomePresenter() {
    return HomePresenterFactory.provide(serviceModule, AppContextFactory.provideContext(applicationModule), createAccountPreferences(), createOnboardingPreferences(), createShortcutController(), navigationStateProvider.get(), toggleStateProvider.get(), loginInteractorProvider.get(), licenseMarkerProvider.get(), credentialRepositoryProvider.get(), createShortcutProvider(), createFeedbackTrackerService(),
        isTabletProvider.get().booleanValue(), createAnalyticsTracker());
  }

  /**
   * The home.connection HomePresenter only takes the scoped interactor, license marker and
   * credential repository plus context.
   */
  private com.solrenex.ipvanisi.home.connection.HomePresenter createAccountDetailsPresenter() {
    return new com.solrenex.ipvanisi.home.connection.HomePresenter(loginInteractorProvider.get(), AppContextFactory.provideContext(applicationModule), licenseMarkerProvider.get(), credentialRepositoryProvider.get());
  }

  private ShortcutCompat createShortcutCompat() {
    return ShortcutCompatFactory.provideShortcutHelper(applicationModule, AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Only needs context; a new one per LicenseViewActivity injection.
   */
  private LicensePresenter createLicensePresenter() {
    return LicensePresenterFactory.newInstance(AppContextFactory.provideContext(applicationModule));
  }

  /**
   * Stores the modules before initialize runs. initialize reads its parameters, while later create
   * methods read these fields.
   */
  private ComponentImpl(AppModule applicationModuleParam, FeatureModule serviceModuleParam, ZendeskModule viewModelModuleParam) {
    this.applicationModule = applicationModuleParam;
    this.viewModelModule = viewModelModuleParam;
    this.serviceModule = serviceModuleParam;
    initialize(applicationModuleParam, serviceModuleParam, viewModelModuleParam);
  }

  /**
   * Every assignment below passes the current value of earlier fields into a factory. A provider
   * must be assigned before any line that uses it, or the factory receives null; reordering lines
   * can break wiring without a compile error.
   */
  private void initialize(final AppModule applicationModuleParam, final FeatureModule serviceModuleParam, final ZendeskModule viewModelModuleParam) {
    // Assigned first because the job manager, shortcut, preference and presenter factories below
    // all take it.
    this.contextProvider = AppContextFactory.create(applicationModuleParam);
    this.jobManagerProvider = DoubleCheck.provider(JobManagerFactory.create(applicationModuleParam, contextProvider));
    this.vpnSdkClientProvider = ReportingFactory.create(applicationModuleParam);
    // One scoped SharedPreferences for the whole component; at least a dozen providers below
    // depend on it.
    this.sharedPreferencesProvider = DoubleCheck.provider(DefaultPreferencesFactory.create(applicationModuleParam));
    this.accountStateProvider = AccountStateFactory.create(sharedPreferencesProvider);
    // The session store is scoped while its account-state input is not, so account state is only
    // built when the store is first created.
    this.sessionStoreProvider = DoubleCheck.provider(SessionStoreFactory.create(applicationModuleParam, accountStateProvider));
    this.accountInfoProvider = AccountInfoFactory.create(sharedPreferencesProvider);
    this.localSettingsProvider = DoubleCheck.provider(LocalSettingsFactory.create(applicationModuleParam, accountInfoProvider));
    this.shortcutCompatProvider = ShortcutCompatFactory.create(applicationModuleParam, contextProvider);
    // A scoped controller over an unscoped ShortcutCompat provider; the compat object is only
    // built when the controller is first requested.
    this.shortcutControllerProvider = DoubleCheck.provider(RepositoryFactory.create(applicationModuleParam, shortcutCompatProvider));
    this.loginStateStorageProvider = DoubleCheck.provider(PreferencesDependentFactory.create(applicationModuleParam, sharedPreferencesProvider));
    this.credentialsPreferencesProvider = DoubleCheck.provider(UserAreaPreferencesFactory.create(applicationModuleParam));
    // Must follow credentialsPreferencesProvider, because the repository reads that separate
    // preferences provider.
    this.credentialRepositoryProvider = DoubleCheck.provider(CredentialRepositoryFactory.create(applicationModuleParam, credentialsPreferencesProvider));
    this.accountPreferencesProvider = ContextDependentFactory.create(applicationModuleParam, contextProvider);
    this.firebaseAnalyticsProvider = DoubleCheck.provider(FirebaseAnalyticsFactory.create(applicationModuleParam));
    this.analyticsTrackerProvider = AnalyticsDependentFactory.create(applicationModuleParam, firebaseAnalyticsProvider);
    this.openAfterConnectionStoreProvider = SettingsFactory.create(applicationModuleParam, sharedPreferencesProvider);
    // Needs nine providers, all assigned above, in the factory's positional order. Moving this
    // line earlier would pass nulls for the missing ones.
    this.loginInteractorProvider = DoubleCheck.provider(ComposedDependencyFactory.create(applicationModuleParam, vpnSdkClientProvider, sessionStoreProvider, localSettingsProvider, shortcutControllerProvider, loginStateStorageProvider, credentialRepositoryProvider, accountPreferencesProvider, analyticsTrackerProvider, openAfterConnectionStoreProvider));
    this.logoutUseCaseProvider = SimpleProviderFactory.create(applicationModuleParam);
    // Both job creators depend on loginInteractorProvider, so they must come after it.
    this.serverListJobCreatorProvider = DoubleCheck.provider(ServerListJobCreatorFactory.create(loginInteractorProvider, logoutUseCaseProvider));
    this.tokenRefreshJobCreatorProvider = DoubleCheck.provider(TokenRefreshJobCreatorFactory.create(loginInteractorProvider, analyticsTrackerProvider));
    this.sharedPrefsVpnSettingsProvider = DoubleCheck.provider(SharedPrefsVpnSettingsFactory.create(sharedPreferencesProvider));
    this.vpnSettingsProvider = DoubleCheck.provider(VpnSettingsFactory.create(applicationModuleParam, sharedPrefsVpnSettingsProvider));
    // Unscoped, so a new migrator is built whenever it is requested; the scoped startup state
    // below requests it when the startup state is first created.
    this.versionMigratorProvider = VersionMigratorFactory.create(sharedPreferencesProvider, vpnSettingsProvider, loginInteractorProvider);
    // StartupState pulls together the job manager, both job creators, the preferences and the
    // migrator, so its first get builds that whole chain, including the login interactor.
    this.startupStateProvider = DoubleCheck.provider(StartupStateFactory.create(jobManagerProvider, serverListJobCreatorProvider, tokenRefreshJobCreatorProvider, sharedPreferencesProvider, versionMigratorProvider));
    this.networkSecurityCheckProvider = ContextComponentFactory.create(contextProvider);
    this.insecureNetworkNotifierProvider = ApplicationComponentFactory.create(contextProvider);
    this.vpnControllerProvider = PreferencesStoreFactory.create(applicationModuleParam, sharedPreferencesProvider);
    // One scoped processor combines the security check, notifier and controller. The event
    // listener below wraps it, and NetworkReceiver is injected with the same instance.
    this.networkStateProcessorProvider = DoubleCheck.provider(CompositeFactory.create(networkSecurityCheckProvider, insecureNetworkNotifierProvider, vpnControllerProvider));
    this.networkEventListenerProvider = DoubleCheck.provider(NetworkEventListenerFactory.create(applicationModuleParam, networkStateProcessorProvider));
    this.vpnNotifierProvider = VpnNotifierFactory.create(contextProvider);
    // Scoped helper shared by widgets, the tile, launchers and presenters. It needs the
    // interactor, notifier, credentials, controller, settings and analytics providers assigned
    // above.
    this.vpnHelperProvider = DoubleCheck.provider(VpnConnectionHelper_Factory.create(loginInteractorProvider, vpnNotifierProvider, credentialRepositoryProvider, vpnControllerProvider, vpnSettingsProvider, analyticsTrackerProvider));
    this.listSelectionPresenterProvider = ListSelectionPresenterFactory.create(contextProvider);
    this.citySelectionPresenterProvider = CitySelectionPresenterFactory.create(contextProvider);
    this.countrySelectionPresenterProvider = CountrySelectionPresenterFactory.create(contextProvider);
    // Scoped and built from the scoped VPN settings, so every consumer reads extras through one
    // reader.
    this.locationExtrasReaderProvider = DoubleCheck.provider(LocationExtrasReaderFactory.create(vpnSettingsProvider));
    this.databaseProvider = DoubleCheck.provider(DatabaseFactory.create(applicationModuleParam));
    this.migrationManagerProvider = MigrationManagerFactory.create(applicationModuleParam);
    // Scoped helper built from context, the scoped database and an unscoped migration manager.
    this.databaseHelperProvider = DoubleCheck.provider(ApiCallFactory.create(applicationModuleParam, contextProvider, databaseProvider, migrationManagerProvider));
    // Unscoped saver; the ping DAO factory comes from getInstance rather than a provider field.
    this.serverSaverProvider = ServerSaverFactory.create(databaseHelperProvider, PingDaoFactory.getInstance());
    // The ping updater is scoped, so the ServerSaver it receives is only built when the updater is
    // first created.
    this.pingUpdaterProvider = DoubleCheck.provider(PingUpdaterFactory.create(applicationModuleParam, serverSaverProvider));
    this.serverSelectionPresenterProvider = ServerListPresenterFactory3.create(contextProvider, pingUpdaterProvider, vpnSettingsProvider);
    this.resourcesProvider = ResourcesFactory.create(applicationModuleParam, contextProvider);
    this.bandwidthStatsProvider = DoubleCheck.provider(BandwidthStatsFactory.create(resourcesProvider));
    // Wrapping the factory's shared instance in DoubleCheck gives one NavigationState per
    // component, shared by all presenters that take it.
    this.navigationStateProvider = DoubleCheck.provider(ViewModelFactory.getInstance());
    this.toggleStateProvider = DoubleCheck.provider(ToggleStateFactory.create());
    this.licenseStoreProvider = LicenseStoreFactory.create(sharedPreferencesProvider);
    this.licenseMarkerProvider = DoubleCheck.provider(LicenseMarkerFactory.create(applicationModuleParam, licenseStoreProvider));
    this.isTabletProvider = DoubleCheck.provider(IsTabletFactory.create(applicationModuleParam));
    this.dashboardEventDispatcherProvider = DoubleCheck.provider(DashboardEventDispatcher_Factory.create());
    this.switchStateProvider = DoubleCheck.provider(SwitchStateFactory.create(applicationModuleParam));
    // Scoped presenter shared by SettingsItemInjector and createServerSettingsPresenter.
    this.settingsPresenterProvider = DoubleCheck.provider(SettingsPresenterFactory.create(analyticsTrackerProvider));
    this.splitTunnelPrefsProvider = DoubleCheck.provider(SplitTunnelPrefsFactory.create(applicationModuleParam, sharedPreferencesProvider));
  }

  /**
   * Fills eight fields. The first call to startupStateProvider.get builds the startup chain, while
   * the crash reporter, locator, email configuration, excluded packages and profile are built
   * fresh for this one injection.
   */
  private IpvApplication injectIpvApplication(IpvApplication instance) {
    IpvApplicationMembersInjector.injectAppInitializer(instance, startupStateProvider.get());
    IpvApplicationMembersInjector.injectCrashReporter(instance, createCrashReporter());
    IpvApplicationMembersInjector.injectNetworkEventListener(instance, networkEventListenerProvider.get());
    IpvApplicationMembersInjector.injectProviderLocator(instance, createProviderLocator());
    IpvApplicationMembersInjector.injectEmailSupportConfiguration(instance, createEmailSupportConfiguration());
    // The options value comes straight from ZendeskConfigFactory on the ZendeskModule, not from a
    // provider field.
    IpvApplicationMembersInjector.injectVallaZoOptions(instance, ZendeskConfigFactory.provideZendeskConfig(viewModelModule));
    IpvApplicationMembersInjector.injectExcludedPackages(instance, createExcludedPackages());
    IpvApplicationMembersInjector.injectVpnProfile(instance, createVpnProfile());
    return instance;
  }

  /**
   * The receiver gets the scoped startup state and VPN helper, plus a fresh tracker.
   */
  private WidgetConnectReceiver injectWidgetConnectReceiver(WidgetConnectReceiver instance) {
    WidgetConnectReceiverInjector.injectAppSettings(instance, startupStateProvider.get());
    WidgetConnectReceiverInjector.injectVpnConnectionHelper(instance, vpnHelperProvider.get());
    WidgetConnectReceiverInjector.injectAnalyticsService(instance, createAnalyticsTracker());
    return instance;
  }

  /**
   * The widget reads the shared preferences and the scoped VPN settings.
   */
  private WidgetBasic injectWidgetBasic(WidgetBasic instance) {
    WidgetBasicInjector.injectSharedPreferences(instance, sharedPreferencesProvider.get());
    WidgetBasicInjector.injectVpnStateProvider(instance, vpnSettingsProvider.get());
    return instance;
  }

  private ActivitySelection injectActivitySelection(ActivitySelection instance) {
    // DoubleCheck.lazy defers building the presenter until the Lazy's first get and then keeps it.
    // Each injection gets a new Lazy, so two ActivitySelection instances build separate
    // presenters.
    ActivitySelectionMembersInjector.injectArrayProvider(instance, DoubleCheck.lazy(listSelectionPresenterProvider));
    ActivitySelectionMembersInjector.injectCityProvider(instance, DoubleCheck.lazy(citySelectionPresenterProvider));
    ActivitySelectionMembersInjector.injectCountryProvider(instance, DoubleCheck.lazy(countrySelectionPresenterProvider));
    // Unlike the presenters above, the location reader is fetched at injection time.
    ActivitySelectionMembersInjector.injectVpnManager(instance, locationExtrasReaderProvider.get());
    ActivitySelectionMembersInjector.injectServerProvider(instance, DoubleCheck.lazy(serverSelectionPresenterProvider));
    return instance;
  }

  /**
   * The launcher gets the scoped interactor and helper, the app context and a fresh VpnController.
   */
  private VpnLauncher injectVpnLauncher(VpnLauncher instance) {
    VpnLauncherMembersInjector.injectSession(instance, loginInteractorProvider.get());
    VpnLauncherMembersInjector.injectContext(instance, AppContextFactory.provideContext(applicationModule));
    VpnLauncherMembersInjector.injectVpnRepository(instance, createVpnController());
    VpnLauncherMembersInjector.injectConnectionHelper(instance, vpnHelperProvider.get());
    return instance;
  }

  private ConnectionTimerView injectConnectionTimerView(ConnectionTimerView instance) {
    // The timer view gets the scoped BandwidthStats as its formatter, so all timer views share
    // one.
    ConnectionTimerViewInjector.injectTimerFormatter(instance, bandwidthStatsProvider.get());
    return instance;
  }

  private NetworkReceiver injectNetworkReceiver(NetworkReceiver instance) {
    // The same scoped processor the network event listener wraps, so the receiver and the listener
    // act on one network state object.
    NetworkReceiverInjector.injectNetworkState(instance, networkStateProcessorProvider.get());
    return instance;
  }

  private FilterActivity injectFilterActivity(FilterActivity instance) {
    // The presenter already has its VPN settings by this point, because
    // createServerFilterPresenter runs member injection before returning it.
    FilterActivityMembersInjector.injectPresenter(instance, createServerFilterPresenter());
    return instance;
  }

  private LicenseViewActivity injectLicenseViewActivity(LicenseViewActivity instance) {
    LicenseViewActivityMembersInjector.injectPresenter(instance, createLicensePresenter());
    return instance;
  }

  private VpnServerSwitcher injectVpnServerSwitcher(VpnServerSwitcher instance) {
    VpnServerSwitcherMembersInjector.injectStore(instance, vpnSettingsProvider.get());
    VpnServerSwitcherMembersInjector.injectConnectionHelper(instance, vpnHelperProvider.get());
    return instance;
  }

  private HomeItemInjector injectHomeView(HomeItemInjector instance) {
    // Each inject call builds a new HomePresenter, so injecting the same view twice replaces the
    // earlier presenter. The view inject helpers below follow the same pattern.
    HomeMembersInjector.injectPresenter(instance, createHomePresenter());
    return instance;
  }

  private HomeScreen injectAccountDetailsView(HomeScreen instance) {
    HomeScreenMembersInjector.injectMembers(instance, createAccountDetailsPresenter());
    return instance;
  }

  private QuickConnectItemInjector injectDashboardView(QuickConnectItemInjector instance) {
    QuickConnectMembersInjector.injectPresenter(instance, createDashboardPresenter());
    return instance;
  }

  private ServerList2ItemInjector injectFilterableServerListView(ServerList2ItemInjector instance) {
    ServerList2MembersInjector.injectPresenter(instance, createFilterableServerListPresenter());
    return instance;
  }

  private QuickConnect2ItemInjector injectLocationListView(QuickConnect2ItemInjector instance) {
    QuickConnect2MembersInjector.injectPresenter(instance, createLocationListPresenter());
    return instance;
  }

  private ServerListItemInjector injectServerListView(ServerListItemInjector instance) {
    ServerListMembersInjector.injectPresenter(instance, createServerListPresenter());
    return instance;
  }

  private AccountItemInjector injectAccountView(AccountItemInjector instance) {
    AccountMembersInjector.injectPresenter(instance, createAccountPresenter());
    return instance;
  }

  private SettingsItemInjector injectSettingsView(SettingsItemInjector instance) {
    // Unlike the other views, this one receives the scoped SettingsPresenter instead of a new one.
    SettingsMembersInjector.injectPresenter(instance, settingsPresenterProvider.get());
    return instance;
  }

  private LoginItemInjector injectLoginView(LoginItemInjector instance) {
    LoginMembersInjector.injectPresenter(instance, createLoginPresenter());
    return instance;
  }

  private ResourceScreen injectResourceView(ResourceScreen instance) {
    ResourceScreenMembersInjector.injectMembers(instance, createResourcePresenter());
    return instance;
  }

  private VpnSettingsItemInjector injectVpnSettingsView(VpnSettingsItemInjector instance) {
    VpnSettingsMembersInjector.injectPresenter(instance, createVpnSettingsPresenter());
    return instance;
  }

  private ServerSettingsItemInjector injectServerSettingsView(ServerSettingsItemInjector instance) {
    ServerSettingsMembersInjector.injectPresenter(instance, createServerSettingsPresenter());
    return instance;
  }

  private CountrySelectionScreen injectConnectionSettingsView(CountrySelectionScreen instance) {
    CountrySelectionScreenMembersInjector.injectMembers(instance, createConnectionSettingsPresenter());
    return instance;
  }

  private QuickConnectScreen injectConnectionView(QuickConnectScreen instance) {
    QuickConnectScreenMembersInjector.injectMembers(instance, createConnectionPresenter());
    return instance;
  }

  private AccountAnalyticsScreen injectAccountAnalyticsView(AccountAnalyticsScreen instance) {
    AccountAnalyticsScreenMembersInjector.injectMembers(instance, createAccountAnalyticsPresenter());
    return instance;
  }

  private SettingsAnalyticsScreen injectSettingsAnalyticsView(SettingsAnalyticsScreen instance) {
    SettingsAnalyticsScreenMembersInjector.injectMembers(instance, createSettingsAnalyticsPresenter());
    return instance;
  }

  private EmptyViewScreen injectEmptyView(EmptyViewScreen instance) {
    // EmptyViewPresenter has no dependencies and is constructed directly.
    EmptyViewScreenMembersInjector.injectMembers(instance, new EmptyViewPresenter());
    return instance;
  }

  private AccountScreen injectAccountStatusView(AccountScreen instance) {
    AccountScreenMembersInjector.injectMembers(instance, createAccountStatusPresenter());
    return instance;
  }

  private SettingsScreen injectAppSettingsView(SettingsScreen instance) {
    SettingsScreenMembersInjector.injectMembers(instance, createAppSettingsPresenter());
    return instance;
  }

  private CityListScreen injectCityListView(CityListScreen instance) {
    CityListScreenMembersInjector.injectMembers(instance, createCityListPresenter());
    return instance;
  }

  private ServerListScreen injectServerPingView(ServerListScreen instance) {
    ServerListScreenMembersInjector.injectMembers(instance, createServerPingPresenter());
    return instance;
  }

  private PlaceholderItemInjector injectPlaceholderView(PlaceholderItemInjector instance) {
    // A new holder is built just to call create, and only its result reaches the view.
    PlaceholderMembersInjector.injectPresenter(instance, new PlaceholderPresenterHolder().create());
    return instance;
  }

  private LicensesScreen injectLicensesView(LicensesScreen instance) {
    // LicensesPresenter takes no arguments and is constructed directly.
    LicensesScreenMembersInjector.injectMembers(instance, new LicensesPresenter());
    return instance;
  }

  private LoginScreen injectCredentialsView(LoginScreen instance) {
    LoginScreenMembersInjector.injectMembers(instance, createCredentialsPresenter());
    return instance;
  }

  private SplitTunnelActivity injectSplitTunnelActivity(SplitTunnelActivity instance) {
    // The split tunnel preferences are scoped, so every SplitTunnelActivity edits one object,
    // while its repository and tracker are fresh.
    SplitTunnelActivityMembersInjector.injectSplitTunnelPrefs(instance, splitTunnelPrefsProvider.get());
    SplitTunnelActivityMembersInjector.injectSettingsHelper(instance, SettingsHelperFactory.provideSettingsHelper(applicationModule));
    SplitTunnelActivityMembersInjector.injectAnalyticsTracker(instance, createAnalyticsTracker());
    SplitTunnelActivityMembersInjector.injectChangesRepository(instance, createChangesRepository());
    return instance;
  }

  /**
   * Each public inject method hands its target to the matching private helper and ignores the
   * returned instance, which is the same object.
   */
  @Override
  public void inject(IpvApplication instance) {
    injectIpvApplication(instance);
  }

  @Override
  public void inject(WidgetConnectReceiver instance) {
    injectWidgetConnectReceiver(instance);
  }

  @Override
  public void inject(WidgetBasic instance) {
    injectWidgetBasic(instance);
  }

  private QuickSettingsTile injectQuickSettingsTile(QuickSettingsTile instance) {
    // The tile shares the scoped VPN helper, login interactor and startup state with the widgets,
    // and gets a fresh tracker.
    QuickSettingsTileInjector.injectVpnConnectionHelper(instance, vpnHelperProvider.get());
    QuickSettingsTileInjector.injectLoginInteractor(instance, loginInteractorProvider.get());
    QuickSettingsTileInjector.injectStartupState(instance, startupStateProvider.get());
    QuickSettingsTileInjector.injectAnalyticsTracker(instance, createAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(ActivitySelection instance) {
    injectActivitySelection(instance);
  }

  @Override
  public void inject(VpnLauncher instance) {
    injectVpnLauncher(instance);
  }

  @Override
  public void inject(ConnectionTimerView instance) {
    injectConnectionTimerView(instance);
  }

  @Override
  public void inject(NetworkReceiver instance) {
    injectNetworkReceiver(instance);
  }

  private SupportItemInjector injectSupportView(SupportItemInjector instance) {
    // The support view gets a new SupportPresenter assembled by the FeatureModule.
    SupportHolderMembersInjector.injectSupport(instance, createSupportPresenter());
    return instance;
  }

  @Override
  public void inject(FilterActivity instance) {
    injectFilterActivity(instance);
  }

  /**
   * The key the stored login is encrypted with: made once per install by the native key library.
   */
  @Override
  public String cipherKey() {
    // Builds a new KeyGenerator on every call and returns whatever getkey yields; this class
    // stores no key.
    return new KeyGenerator().getkey();
  }

  private SplashActivity injectSplashActivity(SplashActivity instance) {
    // The splash screen gets a fresh feedback tracker and analytics tracker and the scoped login
    // interactor.
    SplashActivityMembersInjector.injectFeedbackTracker(instance, createFeedbackTrackerService());
    SplashActivityMembersInjector.injectLoginInteractor(instance, loginInteractorProvider.get());
    SplashActivityMembersInjector.injectAnalyticsTracker(instance, createAnalyticsTracker());
    return instance;
  }

  @Override
  public void inject(LicenseViewActivity instance) {
    injectLicenseViewActivity(instance);
  }

  @Override
  public void inject(VpnServerSwitcher instance) {
    injectVpnServerSwitcher(instance);
  }

  @Override
  public void inject(HomeItemInjector instance) {
    injectHomeView(instance);
  }

  private SingleAppSelectorItemInjector injectSingleAppSelectorView(SingleAppSelectorItemInjector instance) {
    // A new selector presenter per injection, with its own store and changes repository.
    SingleAppSelectorMembersInjector.injectPresenter(instance, createSingleAppSelectorPresenter());
    return instance;
  }

  @Override
  public void inject(HomeScreen instance) {
    injectAccountDetailsView(instance);
  }

  @Override
  public void inject(QuickConnectItemInjector instance) {
    injectDashboardView(instance);
  }

  @Override
  public void inject(ServerList2ItemInjector instance) {
    injectFilterableServerListView(instance);
  }

  @Override
  public void inject(QuickConnect2ItemInjector instance) {
    injectLocationListView(instance);
  }

  @Override
  public void inject(ServerListItemInjector instance) {
    injectServerListView(instance);
  }

  @Override
  public void inject(AccountItemInjector instance) {
    injectAccountView(instance);
  }

  @Override
  public void inject(SettingsItemInjector instance) {
    injectSettingsView(instance);
  }

  @Override
  public void inject(LoginItemInjector instance) {
    injectLoginView(instance);
  }

  @Override
  public void inject(ResourceScreen instance) {
    injectResourceView(instance);
  }

  @Override
  public void inject(VpnSettingsItemInjector instance) {
    injectVpnSettingsView(instance);
  }

  @Override
  public void inject(ServerSettingsItemInjector instance) {
    injectServerSettingsView(instance);
  }

  @Override
  public void inject(CountrySelectionScreen instance) {
    injectConnectionSettingsView(instance);
  }

  @Override
  public void inject(QuickConnectScreen instance) {
    injectConnectionView(instance);
  }

  @Override
  public void inject(AccountAnalyticsScreen instance) {
    injectAccountAnalyticsView(instance);
  }

  @Override
  public void inject(SettingsAnalyticsScreen instance) {
    injectSettingsAnalyticsView(instance);
  }

  @Override
  public void inject(EmptyViewScreen instance) {
    injectEmptyView(instance);
  }

  @Override
  public void inject(AccountScreen instance) {
    injectAccountStatusView(instance);
  }

  @Override
  public void inject(SettingsScreen instance) {
    injectAppSettingsView(instance);
  }

  @Override
  public void inject(CityListScreen instance) {
    injectCityListView(instance);
  }

  @Override
  public void inject(ServerListScreen instance) {
    injectServerPingView(instance);
  }

  @Override
  public void inject(PlaceholderItemInjector instance) {
    injectPlaceholderView(instance);
  }

  @Override
  public void inject(LicensesScreen instance) {
    injectLicensesView(instance);
  }

  @Override
  public void inject(LoginScreen instance) {
    injectCredentialsView(instance);
  }

  @Override
  public void inject(SplitTunnelActivity instance) {
    injectSplitTunnelActivity(instance);
  }

  @Override
  public void inject(QuickSettingsTile instance) {
    injectQuickSettingsTile(instance);
  }

  @Override
  public void inject(SupportItemInjector instance) {
    injectSupportView(instance);
  }

  @Override
  public void inject(SplashActivity instance) {
    injectSplashActivity(instance);
  }

  @Override
  public void inject(SingleAppSelectorItemInjector instance) {
    injectSingleAppSelectorView(instance);
  }

  /**
   * Sets the one member field the presenter's constructor does not take. It is only called from
   * createServerFilterPresenter, right after construction.
   */
  private ServerFilterPresenter injectServerFilterPresenter(ServerFilterPresenter instance) {
    ServerFilterPresenterMembersInjector.injectVpnSettings(instance, vpnSettingsProvider.get());
    return instance;
  }

  /**
   * Only appModule has a setter. The feature and Zendesk modules are always defaulted in build.
   */
  public static final class Builder {
    private AppModule appModule;

    private FeatureModule featureModule;

    private ZendeskModule zendeskModule;

    public Builder appModule(AppModule appModule) {
      // Rejects a null module here with NullPointerException, so a null never reaches build.
      Preconditions.checkNotNull(appModule);
      this.appModule = appModule;
      return this;
    }

    /**
     * Private, so builders come only from ComponentImpl.builder.
     */
    private Builder() {
    }

    public AppComponent build() {
      // Throws IllegalStateException naming AppModule if appModule was never set.
      Preconditions.checkBuilderRequirement(appModule, AppModule.class);
      // No setter exists for these two modules, so build always creates them with their
      // no-argument constructors.
      if (featureModule == null) {
        featureModule = new FeatureModule();
      }
      if (zendeskModule == null) {
        zendeskModule = new ZendeskModule();
      }
      // Each build returns a new component with its own singletons; two components built this way
      // share no scoped instances.
      return new ComponentImpl(appModule, featureModule, zendeskModule);
    }
  }
}
