/*
 * Each get() builds a new ServerStore, while the factory itself is one shared instance returned by
 * getInstance().
 */
package app.db.query;

import dagger.internal.Factory;

public final class ServerStoreFactory implements Factory<ServerStore> {
  private static final ServerStoreFactory INSTANCE = new ServerStoreFactory();

  @Override public ServerStore get() {
    return new ServerStore();
  }

  public static ServerStoreFactory getInstance() {
    return INSTANCE;
  }
}
