package com.solrenex.ipvanisi.di;

import android.content.Context;

import com.solrenex.ipvanisi.session.storage.CredentialRepository;
import com.solrenex.ipvanisi.model.SystemInformation;
import com.solrenex.ipvanisi.settings.VpnController;
import com.solrenex.ipvanisi.ui.support.SupportPresenter;
import com.solrenex.ipvanisi.util.LocalLogSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * SupportPresenter is built by FeatureModule.provideSupportViewModel. The VpnController and
 * LocalLogSource are passed as vpnPreferences and logBackUtil, and a null result throws
 * NullPointerException.
 */
public final class SupportPresenterFactory implements Factory<SupportPresenter> {

  public static SupportPresenter provide(FeatureModule instance, Context context,
      VpnController vpnPreferences,
       SystemInformation systemInformation, LocalLogSource logBackUtil,
       CredentialRepository credentialRepository) {
    return Preconditions.checkNotNull(instance.provideSupportViewModel(context, vpnPreferences, systemInformation, logBackUtil, credentialRepository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
