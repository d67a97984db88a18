/*
 * Supplies CapacityUpdate instances through dagger's Factory interface. Each get() call asks the
 * held provider for a ProtocolListSaver and passes it to a new CapacityUpdate, so nothing is
 * reused between calls.
 */
package app.cache.mapper;

import app.cache.store.ProtocolListSaver;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolCacheUseCaseFactory implements Factory<CapacityUpdate> {
  private final Provider<ProtocolListSaver> protocolListSaverProvider;

  public ProtocolCacheUseCaseFactory(Provider<ProtocolListSaver> protocolListSaverProvider) {

    this.protocolListSaverProvider = protocolListSaverProvider;
  }

  /**
   * Static creation helper that only wraps the provider; no saver is requested until get() runs.
   */
  public static ProtocolCacheUseCaseFactory create(Provider<ProtocolListSaver> protocolListSaverProvider) {
    return new ProtocolCacheUseCaseFactory(protocolListSaverProvider);
  }

  @Override
  public CapacityUpdate get() {
    return new CapacityUpdate(
        protocolListSaverProvider.get()
    );
  }
}
