/*
 * Dagger members injector that sets a PlaceholderPresenter on PlaceholderItemInjector targets;
 * injectMembers gets the presenter from the provider given at construction and delegates the
 * assignment to the static injectPresenter.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.home.connection.PlaceholderPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class PlaceholderMembersInjector
    implements MembersInjector<PlaceholderItemInjector> {
  private final Provider<PlaceholderPresenter> provider;

  public PlaceholderMembersInjector(Provider<PlaceholderPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<PlaceholderItemInjector> create(
      Provider<PlaceholderPresenter> provider) {
    return new PlaceholderMembersInjector(provider);
  }

  @Override
  public void injectMembers(PlaceholderItemInjector instance) {
    // The presenter is resolved here rather than in the constructor, so each injection gets what
    // the provider yields at that moment.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(PlaceholderItemInjector instance,
      PlaceholderPresenter provider) {
    instance.setPresenter(provider);
  }
}
