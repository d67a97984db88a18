/*
 * Builds an ApiCall through AppModule from a Context, a Database and a MigrationManager. get()
 * asks each of the three providers for a value on every call and passes them to the static
 * provideDatabaseHelper. That helper returns the module's result, or throws a NullPointerException
 * with the given message when the module returns null. Nothing is cached here, so repeated get()
 * calls repeat the module call.
 */
package com.solrenex.ipvanisi.di;

import android.content.Context;

import app.database.ApiCall;
import app.database.Database;
import app.database.MigrationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApiCallFactory implements Factory<ApiCall> {
  private final AppModule module;

  private final Provider<Context> contextProvider;

  private final Provider<Database> databaseProvider;

  private final Provider<MigrationManager> migrationManagerProvider;

  public ApiCallFactory(AppModule module, Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<MigrationManager> migrationManagerProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.databaseProvider = databaseProvider;
    this.migrationManagerProvider = migrationManagerProvider;
  }

  @Override
  public ApiCall get() {
    // Java evaluates arguments left to right, so the context provider is queried before the
    // database and migration providers.
    return provideDatabaseHelper(module, contextProvider.get(), databaseProvider.get(), migrationManagerProvider.get());
  }

  public static ApiCallFactory create(AppModule module, Provider<Context> contextProvider,
      Provider<Database> databaseProvider, Provider<MigrationManager> migrationManagerProvider) {
    return new ApiCallFactory(module, contextProvider, databaseProvider, migrationManagerProvider);
  }

  public static ApiCall provideDatabaseHelper(AppModule instance, Context context,
      Database database, MigrationManager migrationManager) {
    return Preconditions.checkNotNull(instance.provideDatabaseHelper(context, database, migrationManager), "Cannot return null from a non-@Nullable @Provides method");
  }
}
