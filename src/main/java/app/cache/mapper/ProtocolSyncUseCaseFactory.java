package app.cache.mapper;

import app.database.ApiCall;
import app.db.query.PopDao;
import app.cache.store.ServerListSaver;
import app.settings.DeviceIdentity;

import d.a.b_2;

import g.a.a_2;

/**
 * Supplies a new PopUpdate per get(). Despite the field names, the saver is a ServerListSaver and
 * the repository is a PopDao. All four providers are read in the order the PopUpdate constructor
 * takes them.
 */
public final class ProtocolSyncUseCaseFactory implements b_2<PopUpdate> {
  private final a_2<ServerListSaver> protocolListMapperProvider;
  private final a_2<ApiCall> sessionProvider;
  private final a_2<PopDao> protocolRepositoryProvider;
  private final a_2<DeviceIdentity> prefsProvider;

  public ProtocolSyncUseCaseFactory(
      a_2<ServerListSaver> protocolListMapperProvider,
      a_2<ApiCall> sessionProvider,
      a_2<PopDao> protocolRepositoryProvider,
      a_2<DeviceIdentity> prefsProvider) {

    this.protocolListMapperProvider = protocolListMapperProvider;
    this.sessionProvider = sessionProvider;
    this.protocolRepositoryProvider = protocolRepositoryProvider;
    this.prefsProvider = prefsProvider;
  }

  public static ProtocolSyncUseCaseFactory create(
      a_2<ServerListSaver> protocolListMapperProvider,
      a_2<ApiCall> sessionProvider,
      a_2<PopDao> protocolRepositoryProvider,
      a_2<DeviceIdentity> prefsProvider) {

    return new ProtocolSyncUseCaseFactory(
        protocolListMapperProvider,
        sessionProvider,
        protocolRepositoryProvider,
        prefsProvider);
  }

  @Override
  public PopUpdate get() {
    return new PopUpdate(
        protocolListMapperProvider.get(),
        sessionProvider.get(),
        protocolRepositoryProvider.get(),
        prefsProvider.get());
  }
}
