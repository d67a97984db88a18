/*
 * Supplies the Database from AppModule.provideDatabase with no inputs. Every get() repeats the
 * module call, and a null result becomes a NullPointerException with the given message instead of
 * being returned.
 */
package com.solrenex.ipvanisi.di;

import app.database.Database;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DatabaseFactory implements Factory<Database> {
  private final AppModule module;

  public DatabaseFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Database get() {
    return provideDatabase(module);
  }

  public static DatabaseFactory create(AppModule module) {
    return new DatabaseFactory(module);
  }

  public static Database provideDatabase(AppModule instance) {
    return Preconditions.checkNotNull(instance.provideDatabase(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
