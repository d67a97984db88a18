/*
 * Dagger members injector that assigns a SupportPresenter to SupportItemInjector targets;
 * injectMembers gets the presenter from the held provider and forwards it to the static
 * injectSupport.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.ui.support.SupportPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SupportHolderMembersInjector
    implements MembersInjector<SupportItemInjector> {
  private final Provider<SupportPresenter> provider;

  public SupportHolderMembersInjector(Provider<SupportPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SupportItemInjector> create(
      Provider<SupportPresenter> provider) {
    return new SupportHolderMembersInjector(provider);
  }

  @Override
  public void injectMembers(SupportItemInjector instance) {
    injectSupport(instance, provider.get());
  }

  /**
   * Callers that already hold a SupportPresenter can use this to set it without going through the
   * provider.
   */
  public static void injectSupport(SupportItemInjector instance,
      SupportPresenter provider) {
    instance.setPresenter(provider);
  }
}
