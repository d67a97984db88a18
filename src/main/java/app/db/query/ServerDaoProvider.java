/*
 * A Dagger factory that builds a new ServerDao on every get call. It asks the injected provider
 * for a ServerStore at that moment.
 */
package app.db.query;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerDaoProvider implements Factory<ServerDao> {
  private final Provider<ServerStore> storeProvider;

  public ServerDaoProvider(Provider<ServerStore> storeProvider) {
    this.storeProvider = storeProvider;
  }

  public static ServerDaoProvider create(Provider<ServerStore> storeProvider) {
    return new ServerDaoProvider(storeProvider);
  }

  @Override
  public ServerDao get() {
    return new ServerDao(storeProvider.get());
  }
}
