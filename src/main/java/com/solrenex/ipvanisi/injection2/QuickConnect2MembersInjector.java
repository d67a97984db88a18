/*
 * Injects a QuickConnectPresenter2 into QuickConnect2ItemInjector instances via Dagger's
 * MembersInjector: the provider held since construction is queried on every injectMembers call,
 * and the result goes to setPresenter.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.QuickConnectPresenter2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class QuickConnect2MembersInjector
    implements MembersInjector<QuickConnect2ItemInjector> {
  private final Provider<QuickConnectPresenter2> provider;

  public QuickConnect2MembersInjector(Provider<QuickConnectPresenter2> provider) {
    this.provider = provider;
  }

  public static MembersInjector<QuickConnect2ItemInjector> create(Provider<QuickConnectPresenter2> provider) {
    return new QuickConnect2MembersInjector(provider);
  }

  @Override
  public void injectMembers(QuickConnect2ItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  /**
   * Usable on its own when the presenter is already at hand; no provider lookup happens on this
   * path.
   */
  public static void injectPresenter(QuickConnect2ItemInjector instance, QuickConnectPresenter2 provider) {
    instance.setPresenter(provider);
  }
}
