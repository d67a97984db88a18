/*
 * Produces a SupportRequest by passing one LogProvider, drawn from an injected provider, to
 * provideGetLogsInteractor on an InteractorModule.
 */
package app.di.factory;

import support.service.SupportRequest;
import support.provider.LogProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class RepositoryFactory implements Factory<SupportRequest> {
  private final InteractorModule module;

  private final Provider<LogProvider> dependencyProvider;

  public RepositoryFactory(InteractorModule module,
      Provider<LogProvider> dependencyProvider) {
    this.module = module;
    this.dependencyProvider = dependencyProvider;
  }

  public static RepositoryFactory create(InteractorModule module,
      Provider<LogProvider> dependencyProvider) {
    return new RepositoryFactory(module, dependencyProvider);
  }

  public static SupportRequest provideRepository(InteractorModule module, LogProvider dependency) {
    return Preconditions.checkNotNull(module.provideGetLogsInteractor(dependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportRequest get() {
    // The LogProvider is fetched only when get() runs, not at construction, and each call asks the
    // provider again. The static provideRepository lets callers skip the provider when they
    // already hold a LogProvider.
    return provideRepository(module, dependencyProvider.get());
  }
}
