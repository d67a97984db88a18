/*
 * Injects a SingleAppSelectorPresenter into SingleAppSelectorItemInjector targets for Dagger: the
 * provider passed to the constructor is consulted once per injectMembers call, and the presenter
 * it returns goes to the target's setPresenter method.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.SingleAppSelectorPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class SingleAppSelectorMembersInjector
    implements MembersInjector<SingleAppSelectorItemInjector> {
  private final Provider<SingleAppSelectorPresenter> provider;

  public SingleAppSelectorMembersInjector(Provider<SingleAppSelectorPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<SingleAppSelectorItemInjector> create(
      Provider<SingleAppSelectorPresenter> provider) {
    return new SingleAppSelectorMembersInjector(provider);
  }

  @Override
  public void injectMembers(SingleAppSelectorItemInjector instance) {
    // Provider-driven injection and direct calls to injectPresenter share this single assignment
    // path.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(SingleAppSelectorItemInjector instance,
      SingleAppSelectorPresenter provider) {
    instance.setPresenter(provider);
  }
}
