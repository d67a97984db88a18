/*
 * Builds PopUpdate instances through dagger's Factory interface, holding four providers and asking
 * each for a value on every get() call. The field names differ from the types they supply, so the
 * declared type, not the name, tells what each one yields.
 */
package app.cache.mapper;

import app.database.ApiCall;
import app.db.query.PopDao;
import app.cache.store.ServerListSaver;
import app.settings.DeviceIdentity;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProtocolSyncUseCaseFactory implements Factory<PopUpdate> {
  /**
   * Each provider is queried once per get(), so every PopUpdate receives the values the providers
   * hand out at that moment.
   */
  private final Provider<ServerListSaver> protocolListMapperProvider;
  private final Provider<ApiCall> sessionProvider;
  private final Provider<PopDao> protocolRepositoryProvider;
  private final Provider<DeviceIdentity> prefsProvider;

  public ProtocolSyncUseCaseFactory(
      Provider<ServerListSaver> protocolListMapperProvider,
      Provider<ApiCall> sessionProvider,
      Provider<PopDao> protocolRepositoryProvider,
      Provider<DeviceIdentity> prefsProvider) {

    this.protocolListMapperProvider = protocolListMapperProvider;
    this.sessionProvider = sessionProvider;
    this.protocolRepositoryProvider = protocolRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static ProtocolSyncUseCaseFactory create(
      Provider<ServerListSaver> protocolListMapperProvider,
      Provider<ApiCall> sessionProvider,
      Provider<PopDao> protocolRepositoryProvider,
      Provider<DeviceIdentity> prefsProvider) {

    return new ProtocolSyncUseCaseFactory(
        protocolListMapperProvider,
        sessionProvider,
        protocolRepositoryProvider,
        prefsProvider);
  }

  @Override
  public PopUpdate get() {
    // Arguments go in the order ServerListSaver, ApiCall, PopDao, DeviceIdentity, and this order
    // must follow PopUpdate's constructor.
    return new PopUpdate(
        protocolListMapperProvider.get(),
        sessionProvider.get(),
        protocolRepositoryProvider.get(),
        prefsProvider.get());
  }
}
