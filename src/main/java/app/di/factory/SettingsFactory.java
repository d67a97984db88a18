/*
 * Supplies a LogProvider by calling provideLogProvider on an ExternalModule each time get() runs.
 * The factory keeps no instance of its own, and a null result throws a NullPointerException with
 * the message given.
 */
package app.di.factory;

import support.provider.LogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<LogProvider> {
  private final ExternalModule module;

  public SettingsFactory(ExternalModule module) {
    this.module = module;
  }

  public static SettingsFactory create(ExternalModule module) {
    return new SettingsFactory(module);
  }

  public static LogProvider provideSettings(ExternalModule module) {
    return Preconditions.checkNotNull(module.provideLogProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public LogProvider get() {
    return provideSettings(module);
  }
}
