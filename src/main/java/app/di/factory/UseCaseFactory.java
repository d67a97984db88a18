/*
 * Produces a SupportCommentProvider by resolving a SendEmailService and the implementation
 * dependency from their providers and passing both to provideSupportProvider on an ExternalModule.
 * Nothing is resolved at construction; get() pulls both values and goes through the static
 * provideUseCase.
 */
package app.di.factory;

import support.provider.SupportCommentProvider;
import app.email.service.SendEmailService;
import com.vallazo.implementation.ZenDeskModule;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class UseCaseFactory implements Factory<SupportCommentProvider> {
  private final ExternalModule module;

  private final Provider<SendEmailService> sourceProvider;

  private final Provider<ZenDeskModule> implementationProvider;

  public UseCaseFactory(ExternalModule module, Provider<SendEmailService> sourceProvider,
      Provider<ZenDeskModule> implementationProvider) {
    this.module = module;
    this.sourceProvider = sourceProvider;
    this.implementationProvider = implementationProvider;
  }

  public static UseCaseFactory create(ExternalModule module,
      Provider<SendEmailService> sourceProvider, Provider<ZenDeskModule> implementationProvider) {
    return new UseCaseFactory(module, sourceProvider, implementationProvider);
  }

  public static SupportCommentProvider provideUseCase(ExternalModule module,
      SendEmailService source, ZenDeskModule implementation) {
    return Preconditions.checkNotNull(module.provideSupportProvider(source, implementation), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public SupportCommentProvider get() {
    // sourceProvider is asked before implementationProvider, because Java evaluates arguments left
    // to right. If the module returns null, checkNotNull throws instead of returning it.
    return provideUseCase(module, sourceProvider.get(), implementationProvider.get());
  }
}
