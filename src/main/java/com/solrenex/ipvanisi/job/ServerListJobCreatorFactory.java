/*
 * Dagger factory that builds a ServerListJobCreator by pulling a LoginInteractor and a
 * LogoutUseCase from their providers.
 */
package com.solrenex.ipvanisi.job;

import com.solrenex.ipvanisi.account.login.LoginInteractor;
import com.solrenex.ipvanisi.account.logout.LogoutUseCase;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ServerListJobCreatorFactory implements Factory<ServerListJobCreator> {
  private final Provider<LoginInteractor> serverApi;

  private final Provider<LogoutUseCase> serverListCache;

  public ServerListJobCreatorFactory(Provider<LoginInteractor> serverApi,
      Provider<LogoutUseCase> serverListCache) {
    this.serverApi = serverApi;
    this.serverListCache = serverListCache;
  }

  @Override
  public ServerListJobCreator get() {
    // Both providers are queried on every get call, so each call yields a new creator, with
    // dependencies shared or not as the providers' scopes decide.
    return new ServerListJobCreator(serverApi.get(), serverListCache.get());
  }

  /**
   * Static creation path equivalent to the constructor.
   */
  public static ServerListJobCreatorFactory create(Provider<LoginInteractor> serverApi,
      Provider<LogoutUseCase> serverListCache) {
    return new ServerListJobCreatorFactory(serverApi, serverListCache);
  }
}
