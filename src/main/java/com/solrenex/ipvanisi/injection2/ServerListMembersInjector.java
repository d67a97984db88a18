/*
 * Dagger members injector for ServerListItemInjector: injectMembers resolves a ServerListPresenter
 * from the provider supplied at construction and assigns it with setPresenter.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.ServerListPresenter;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerListMembersInjector
    implements MembersInjector<ServerListItemInjector> {
  private final Provider<ServerListPresenter> provider;

  public ServerListMembersInjector(Provider<ServerListPresenter> provider) {
    this.provider = provider;
  }

  public static MembersInjector<ServerListItemInjector> create(Provider<ServerListPresenter> provider) {
    return new ServerListMembersInjector(provider);
  }

  @Override
  public void injectMembers(ServerListItemInjector instance) {
    // A null target or a failing provider surfaces here as an exception, since nothing is caught
    // on this path.
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(ServerListItemInjector instance, ServerListPresenter provider) {
    instance.setPresenter(provider);
  }
}
