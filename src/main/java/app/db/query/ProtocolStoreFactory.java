package app.db.query;

import d.a.b_2;

/**
 * One shared factory instance, though each get() returns a new ProtocolStore.
 */
public final class ProtocolStoreFactory implements b_2<ProtocolStore> {
  private static final ProtocolStoreFactory INSTANCE = new ProtocolStoreFactory();

  @Override public ProtocolStore get() {
    return new ProtocolStore();
  }

  public static ProtocolStoreFactory getInstance() {
    return INSTANCE;
  }
}
