/*
 * Supplies the MigrationManager from AppModule.provideMigrationManager, which needs no inputs.
 * Every get() calls the module again, and the static helper turns a null result into a
 * NullPointerException with the given message.
 */
package com.solrenex.ipvanisi.di;

import app.database.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MigrationManagerFactory implements Factory<MigrationManager> {
  private final AppModule module;

  public MigrationManagerFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public MigrationManager get() {
    return provideMigrationManager(module);
  }

  public static MigrationManagerFactory create(AppModule module) {
    return new MigrationManagerFactory(module);
  }

  public static MigrationManager provideMigrationManager(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideMigrationManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
