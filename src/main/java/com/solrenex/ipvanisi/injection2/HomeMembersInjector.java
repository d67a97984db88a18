/*
 * Dagger members injector for HomeItemInjector targets: injectMembers asks the stored provider for
 * a HomePresenter and passes it to the target's setPresenter.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.HomePresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class HomeMembersInjector
    implements MembersInjector<HomeItemInjector> {
  private final Provider<HomePresenter> provider;

  public HomeMembersInjector(Provider<HomePresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<HomeItemInjector> create(Provider<HomePresenter> provider) {
    return new HomeMembersInjector(provider);
  }

  @Override
  public void injectMembers(HomeItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  /**
   * Static entry point that sets a presenter the caller already holds, skipping the provider;
   * injectMembers routes through it too.
   */
  public static void injectPresenter(HomeItemInjector instance, HomePresenter provider) {
    instance.setPresenter(provider);
  }
}
