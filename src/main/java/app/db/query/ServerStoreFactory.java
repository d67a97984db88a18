package app.db.query;

import d.a.b_2;

/**
 * One shared factory instance, though every get() builds a new ServerStore.
 */
public final class ServerStoreFactory implements b_2<ServerStore> {
  private static final ServerStoreFactory INSTANCE = new ServerStoreFactory();

  @Override public ServerStore get() {
    return new ServerStore();
  }

  public static ServerStoreFactory getInstance() {
    return INSTANCE;
  }
}
