/*
 * Supplies a SupportProvider by calling provideAnalyticsProvider on an ExternalModule each time
 * get() runs. The static provideConfig makes the same call for callers without a factory instance,
 * and a null result throws a NullPointerException.
 */
package app.di.factory;

import support.provider.SupportProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ConfigFactory implements Factory<SupportProvider> {
  private final ExternalModule module;

  public ConfigFactory(ExternalModule module) {
    this.module = module;
  }

  public static ConfigFactory create(ExternalModule module) {
    return new ConfigFactory(module);
  }

  public static SupportProvider provideConfig(ExternalModule module) {
    return Preconditions.checkNotNull(module.provideAnalyticsProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportProvider get() {
    return provideConfig(module);
  }
}
