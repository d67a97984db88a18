/*
 * Dagger members injector pairing QuickConnectItemInjector targets with a QuickConnectPresenter;
 * each injectMembers call fetches one presenter from the stored provider and sets it on the
 * target.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuickConnectMembersInjector
    implements MembersInjector<QuickConnectItemInjector> {
  private final Provider<QuickConnectPresenter> provider;

  public QuickConnectMembersInjector(Provider<QuickConnectPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<QuickConnectItemInjector> create(Provider<QuickConnectPresenter> provider) {
    return new QuickConnectMembersInjector(provider);
  }

  @Override
  public void injectMembers(QuickConnectItemInjector instance) {
    // Lookup happens per call, so injecting the same target twice can replace its presenter with
    // another instance if the provider is unscoped.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(QuickConnectItemInjector instance, QuickConnectPresenter provider) {
    instance.setPresenter(provider);
  }
}
