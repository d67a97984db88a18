/*
 * Dagger member injection for LicenseViewActivity: injectMembers takes a presenter from the
 * Provider and passes it to the static injectPresenter. The plain Java assignment works because a
 * Kotlin lateinit property exposes its backing field with the setter's visibility, here public.
 */
package com.solrenex.ipvanisi.activity;

import com.solrenex.ipvanisi.presenter2.LicensePresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

/**
 * Sets the LicenseViewActivity's presenter field.
 */
public final class LicenseViewActivityMembersInjector implements MembersInjector<LicenseViewActivity> {
  private final Provider<LicensePresenter> presenterProvider;

  public LicenseViewActivityMembersInjector(Provider<LicensePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LicenseViewActivity> create(Provider<LicensePresenter> presenterProvider) {
    return new LicenseViewActivityMembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LicenseViewActivity instance) {
    // A new get on each injection; the provider's scope decides reuse.
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(LicenseViewActivity instance, LicensePresenter presenter) {
    instance.presenter = presenter;
  }
}
