/*
 * Builds a ContactSupportPresenter from a PresentationModule and four dependencies drawn from
 * injected providers. The constructor and create only store the module and providers, so nothing
 * is resolved until get(). get() pulls one value from each provider and passes them to the static
 * provideContactSupportPresenter, which delegates to the module and rejects a null result.
 */
package app.di.factory;

import support.service.CommentsSupportService;
import support.service.SupportRequest;
import support.provider.SupportProvider;
import com.vallazo.implementation.ZenDeskModule;
import com.vallazo.presentation.feature.contactSupport.ContactSupportPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ContactSupportPresenterFactory implements Factory<ContactSupportPresenter> {
  private final PresentationModule module;

  private final Provider<SupportRequest> useCaseProvider;

  private final Provider<CommentsSupportService> interactorProvider;

  private final Provider<ZenDeskModule> implementationProvider;

  private final Provider<SupportProvider> repositoryProvider;

  public ContactSupportPresenterFactory(PresentationModule module,
      Provider<SupportRequest> useCaseProvider,
      Provider<CommentsSupportService> interactorProvider,
      Provider<ZenDeskModule> implementationProvider,
      Provider<SupportProvider> repositoryProvider) {
    this.module = module;
    this.useCaseProvider = useCaseProvider;
    this.interactorProvider = interactorProvider;
    this.implementationProvider = implementationProvider;
    this.repositoryProvider = repositoryProvider;
  }

  public static ContactSupportPresenterFactory create(PresentationModule module,
      Provider<SupportRequest> useCaseProvider,
      Provider<CommentsSupportService> interactorProvider,
      Provider<ZenDeskModule> implementationProvider,
      Provider<SupportProvider> repositoryProvider) {
    return new ContactSupportPresenterFactory(module, useCaseProvider, interactorProvider, implementationProvider, repositoryProvider);
  }

  /**
   * Preconditions.checkNotNull throws a NullPointerException carrying the given message when the
   * module returns null, so callers never receive a null presenter.
   */
  public static ContactSupportPresenter provideContactSupportPresenter(PresentationModule module,
      SupportRequest useCase, CommentsSupportService interactor, ZenDeskModule implementation,
      SupportProvider repository) {
    return Preconditions.checkNotNull(module.provideContactSupportPresenter(useCase, interactor, implementation, repository), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ContactSupportPresenter get() {
    // Java evaluates these arguments left to right, so the providers are asked in the order use
    // case, interactor, implementation, repository before the module runs. Each call to get() asks
    // all four providers again.
    return provideContactSupportPresenter(module, useCaseProvider.get(), interactorProvider.get(), implementationProvider.get(), repositoryProvider.get());
  }
}
