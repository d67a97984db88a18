/*
 * Sets a ServerListPresenter2 on ServerList2ItemInjector targets for Dagger: the constructor keeps
 * a provider, and injectMembers pulls one presenter from it and passes it through the static
 * injectPresenter helper.
 */
package com.solrenex.ipvanisi.injection2;

import com.solrenex.ipvanisi.presenter2.ServerListPresenter2;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class ServerList2MembersInjector
    implements MembersInjector<ServerList2ItemInjector> {
  private final Provider<ServerListPresenter2> provider;

  public ServerList2MembersInjector(Provider<ServerListPresenter2> provider) {
    this.provider = provider;
  }

  /**
   * Static factory returning the MembersInjector interface; it only wraps the constructor.
   */
  public static MembersInjector<ServerList2ItemInjector> create(Provider<ServerListPresenter2> provider) {
    return new ServerList2MembersInjector(provider);
  }

  @Override
  public void injectMembers(ServerList2ItemInjector instance) {
    injectPresenter(instance, provider.get());
  }

  public static void injectPresenter(ServerList2ItemInjector instance, ServerListPresenter2 provider) {
    instance.setPresenter(provider);
  }
}
