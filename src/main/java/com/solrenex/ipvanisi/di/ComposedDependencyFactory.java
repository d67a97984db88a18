/*
 * Assembles a LoginInteractor by passing nine dependencies to
 * AppModule.provideAuthorizationService. get() resolves seven of them at once from their
 * providers. The VpnService2 and AccountInfo providers are wrapped as Lazy, so those two objects
 * are created only when the interactor first asks for them. The static provide makes the module
 * call and throws if it returns null, and create is a shorthand for the constructor.
 */
package com.solrenex.ipvanisi.di;

import app.settings.LocalSettings;
import app.session.VpnService2;

import com.solrenex.ipvanisi.account.SessionStore;
import com.solrenex.ipvanisi.analytics.AnalyticsTracker;
import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.session.storage.LoginStateStorage;
import com.solrenex.ipvanisi.preferences.AccountInfo;
import com.solrenex.ipvanisi.preferences.ShortcutController;
import com.solrenex.ipvanisi.preferences2.OpenAfterConnectionStore;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ComposedDependencyFactory implements Factory<LoginInteractor> {
  private final AppModule module;

  /**
   * Read through a Lazy rather than called directly; see get().
   */
  private final Provider<VpnService2> vpnServiceProvider;

  private final Provider<SessionStore> sessionStoreProvider;

  private final Provider<LocalSettings> localSettingsProvider;

  private final Provider<ShortcutController> shortcutControllerProvider;

  private final Provider<LoginStateStorage> loginStateStorageProvider;

  private final Provider<CredentialRepository> credentialRepositoryProvider;

  /**
   * Also read through a Lazy, like the VpnService2 provider.
   */
  private final Provider<AccountInfo> accountInfoProvider;

  private final Provider<AnalyticsTracker> analyticsTrackerProvider;

  private final Provider<OpenAfterConnectionStore> openAfterConnectionStoreProvider;

  /**
   * Only stores the providers without calling any of them, so no dependency is created until get()
   * runs.
   */
  public ComposedDependencyFactory(AppModule module, Provider<VpnService2> vpnServiceProvider,
      Provider<SessionStore> sessionStoreProvider, Provider<LocalSettings> localSettingsProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<LoginStateStorage> loginStateStorageProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OpenAfterConnectionStore> openAfterConnectionStoreProvider) {
    this.module = module;
    this.vpnServiceProvider = vpnServiceProvider;
    this.sessionStoreProvider = sessionStoreProvider;
    this.localSettingsProvider = localSettingsProvider;
    this.shortcutControllerProvider = shortcutControllerProvider;
    this.loginStateStorageProvider = loginStateStorageProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
    this.accountInfoProvider = accountInfoProvider;
    this.analyticsTrackerProvider = analyticsTrackerProvider;
    this.openAfterConnectionStoreProvider = openAfterConnectionStoreProvider;
  }

  @Override
  public LoginInteractor get() {
    // Argument order must match provide's parameters exactly. On the first Lazy.get(),
    // DoubleCheck.lazy calls the wrapped provider, and later calls return that same object. Each
    // get() makes new Lazy wrappers, so two interactors do not share that cached value. The other
    // seven providers are called here, once per get(), before the module runs.
    return provide(module, DoubleCheck.lazy(vpnServiceProvider), sessionStoreProvider.get(), localSettingsProvider.get(), shortcutControllerProvider.get(), loginStateStorageProvider.get(), credentialRepositoryProvider.get(), DoubleCheck.lazy(accountInfoProvider), analyticsTrackerProvider.get(), openAfterConnectionStoreProvider.get());
  }

  public static ComposedDependencyFactory create(AppModule module,
      Provider<VpnService2> vpnServiceProvider, Provider<SessionStore> sessionStoreProvider,
      Provider<LocalSettings> localSettingsProvider,
      Provider<ShortcutController> shortcutControllerProvider,
      Provider<LoginStateStorage> loginStateStorageProvider,
      Provider<CredentialRepository> credentialRepositoryProvider,
      Provider<AccountInfo> accountInfoProvider, Provider<AnalyticsTracker> analyticsTrackerProvider,
      Provider<OpenAfterConnectionStore> openAfterConnectionStoreProvider) {
    return new ComposedDependencyFactory(module, vpnServiceProvider, sessionStoreProvider, localSettingsProvider, shortcutControllerProvider, loginStateStorageProvider, credentialRepositoryProvider, accountInfoProvider, analyticsTrackerProvider, openAfterConnectionStoreProvider);
  }

  /**
   * Parameters keep the same positions as the arguments of provideAuthorizationService, so the
   * OpenAfterConnectionStore arrives as singleAppSelector. A null return throws
   * NullPointerException with the message below.
   */
  public static LoginInteractor provide(AppModule instance, Lazy<VpnService2> vpnSdk,
      SessionStore sessionStorage, LocalSettings localSettingsStore,
      ShortcutController shortcutController, LoginStateStorage loginStateStorage,
      CredentialRepository credentialRepository, Lazy<AccountInfo> accountInfoStore,
      AnalyticsTracker analytics, OpenAfterConnectionStore singleAppSelector) {
    return Preconditions.checkNotNull(instance.provideAuthorizationService(vpnSdk, sessionStorage, localSettingsStore, shortcutController, loginStateStorage, credentialRepository, accountInfoStore, analytics, singleAppSelector), "Cannot return null from a non-@Nullable @Provides method");
  }
}
