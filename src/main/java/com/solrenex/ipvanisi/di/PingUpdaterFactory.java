/*
 * Builds a PingUpdater from a ServerSaver via AppModule.provideStorePingSender. get() obtains the
 * ServerSaver from its provider on each call and passes it to the static helper, which throws a
 * NullPointerException with the given message when the module returns null.
 */
package com.solrenex.ipvanisi.di;

import app.cache.store.ServerSaver;

import com.solrenex.ipvanisi.ping.PingUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class PingUpdaterFactory implements Factory<PingUpdater> {
  private final AppModule module;

  private final Provider<ServerSaver> serverSaverProvider;

  public PingUpdaterFactory(AppModule module, Provider<ServerSaver> serverSaverProvider) {
    this.module = module;
    this.serverSaverProvider = serverSaverProvider;
  }

  @Override
  public PingUpdater get() {
    return provideStorePingSender(module, serverSaverProvider.get());
  }

  public static PingUpdaterFactory create(AppModule module,
      Provider<ServerSaver> serverSaverProvider) {
    return new PingUpdaterFactory(module, serverSaverProvider);
  }

  /**
   * Callers that already hold a ServerSaver can call this directly, without a factory instance.
   */
  public static PingUpdater provideStorePingSender(AppModule instance, ServerSaver serverSaver) {
    return Preconditions.checkNotNull(instance.provideStorePingSender(serverSaver), "Cannot return null from a non-@Nullable @Provides method");
  }
}
