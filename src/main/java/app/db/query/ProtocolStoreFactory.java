/*
 * Returns a fresh ProtocolStore on every get(), while getInstance() always hands back the same
 * factory object.
 */
package app.db.query;

import dagger.internal.Factory;

public final class ProtocolStoreFactory implements Factory<ProtocolStore> {
  private static final ProtocolStoreFactory INSTANCE = new ProtocolStoreFactory();

  @Override public ProtocolStore get() {
    return new ProtocolStore();
  }

  public static ProtocolStoreFactory getInstance() {
    return INSTANCE;
  }
}
