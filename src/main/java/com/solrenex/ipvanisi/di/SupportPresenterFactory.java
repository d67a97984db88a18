/*
 * Creates the SupportPresenter through FeatureModule.provideSupportViewModel from five inputs: the
 * Context, a VpnController, SystemInformation, a LocalLogSource and a CredentialRepository. get()
 * resolves every provider in that order before the module runs, and the static provide rejects a
 * null presenter.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.model.SystemInformation;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.ui.support.SupportPresenter;
import com.solrenex.ipvanisi.util.LocalLogSource;

import dagger.internal.Factory;
import javax.inject.Provider;
import dagger.internal.Preconditions;

public final class SupportPresenterFactory implements Factory<SupportPresenter> {
  private final FeatureModule module;
  private final Provider<Context> contextProvider;
  private final Provider<VpnController> vpnPreferencesProvider;
  private final Provider<SystemInformation> systemInformationProvider;
  private final Provider<LocalLogSource> logBackUtilProvider;
  private final Provider<CredentialRepository> credentialRepositoryProvider;

  /**
   * Stores the module and the five providers; nothing is resolved until get().
   */
  public SupportPresenterFactory(FeatureModule module, Provider<Context> contextProvider, Provider<VpnController> vpnPreferencesProvider, Provider<SystemInformation> systemInformationProvider, Provider<LocalLogSource> logBackUtilProvider, Provider<CredentialRepository> credentialRepositoryProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.vpnPreferencesProvider = vpnPreferencesProvider;
    this.systemInformationProvider = systemInformationProvider;
    this.logBackUtilProvider = logBackUtilProvider;
    this.credentialRepositoryProvider = credentialRepositoryProvider;
  }

  @Override
  public SupportPresenter get() {
    // Provider calls happen left to right. If one throws, the later providers are not called and
    // no presenter is built.
    return provide(module, contextProvider.get(), vpnPreferencesProvider.get(), systemInformationProvider.get(), logBackUtilProvider.get(), credentialRepositoryProvider.get());
  }


  /**
   * Arguments go unchanged and in the same order to provideSupportViewModel; a null throws
   * NullPointerException with the message below.
   */
  public static SupportPresenter provide(FeatureModule instance, Context context,
      VpnController vpnPreferences,
       SystemInformation systemInformation, LocalLogSource logBackUtil,
       CredentialRepository credentialRepository) {
    return Preconditions.checkNotNull(instance.provideSupportViewModel(context, vpnPreferences, systemInformation, logBackUtil, credentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
