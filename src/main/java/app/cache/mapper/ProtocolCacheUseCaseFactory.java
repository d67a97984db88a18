package app.cache.mapper;

import app.cache.store.ProtocolListSaver;

import d.a.b_2;

import g.a.a_2;

/**
 * Supplies a new CapacityUpdate per get(), built from one ProtocolListSaver taken from the
 * provider.
 */
public final class ProtocolCacheUseCaseFactory implements b_2<CapacityUpdate> {
  private final a_2<ProtocolListSaver> protocolListSaverProvider;

  public ProtocolCacheUseCaseFactory(a_2<ProtocolListSaver> protocolListSaverProvider) {

    this.protocolListSaverProvider = protocolListSaverProvider;
  }

  public static ProtocolCacheUseCaseFactory create(a_2<ProtocolListSaver> protocolListSaverProvider) {
    return new ProtocolCacheUseCaseFactory(protocolListSaverProvider);
  }

  @Override
  public CapacityUpdate get() {
    return new CapacityUpdate(
        protocolListSaverProvider.get()
    );
  }
}
