package app.db.query;

import d.a.b_2;

import g.a.a_2;

public final class PopJoinStoreFactory implements b_2<PopJoinStore> {
  private final a_2<PopDao> store;

  public PopJoinStoreFactory(a_2<PopDao> store) {
    this.store = store;
  }

  /**
   * Each call builds a new PopJoinStore around the PopDao that store.get() returns at that moment.
   */
  @Override public PopJoinStore get() {
    return new PopJoinStore(store.get());
  }

  public static PopJoinStoreFactory create(a_2<PopDao> store) {
    return new PopJoinStoreFactory(store);
  }
}
