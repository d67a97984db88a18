/*
 * Supplies a new PopJoinStore on each get(), built with a PopDao fetched from the injected
 * provider at that moment.
 */
package app.db.query;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PopJoinStoreFactory implements Factory<PopJoinStore> {
  private final Provider<PopDao> store;

  public PopJoinStoreFactory(Provider<PopDao> store) {
    this.store = store;
  }

  @Override public PopJoinStore get() {
    return new PopJoinStore(store.get());
  }

  public static PopJoinStoreFactory create(Provider<PopDao> store) {
    return new PopJoinStoreFactory(store);
  }
}
