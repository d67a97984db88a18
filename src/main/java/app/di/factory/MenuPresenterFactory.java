/*
 * Builds a MainMenuPresenter from a PresentationModule and three dependencies supplied lazily
 * through providers: the implementation dependency, a SupportProvider and a TagsRequest. The
 * factory stores only the module and providers. Each get() resolves all three and routes them
 * through the static provideMenuPresenter, which calls provideMainMenuPresenter on the module.
 */
package app.di.factory;

import support.service.TagsRequest;
import support.provider.SupportProvider;
import com.vallazo.implementation.ZenDeskModule;
import com.vallazo.presentation.feature.menu.MainMenuPresenter;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class MenuPresenterFactory implements Factory<MainMenuPresenter> {
  private final PresentationModule module;

  private final Provider<ZenDeskModule> implementationProvider;

  private final Provider<SupportProvider> repositoryProvider;

  private final Provider<TagsRequest> useCaseProvider;

  public MenuPresenterFactory(PresentationModule module,
      Provider<ZenDeskModule> implementationProvider,
      Provider<SupportProvider> repositoryProvider, Provider<TagsRequest> useCaseProvider) {
    this.module = module;
    this.implementationProvider = implementationProvider;
    this.repositoryProvider = repositoryProvider;
    this.useCaseProvider = useCaseProvider;
  }

  public static MenuPresenterFactory create(PresentationModule module,
      Provider<ZenDeskModule> implementationProvider,
      Provider<SupportProvider> repositoryProvider, Provider<TagsRequest> useCaseProvider) {
    return new MenuPresenterFactory(module, implementationProvider, repositoryProvider, useCaseProvider);
  }

  /**
   * The parameter order here is implementation, repository, use case, which differs from
   * ContactSupportPresenterFactory, so direct callers must follow this signature. A null presenter
   * from the module throws a NullPointerException.
   */
  public static MainMenuPresenter provideMenuPresenter(PresentationModule module,
      ZenDeskModule implementation, SupportProvider repository, TagsRequest useCase) {
    return Preconditions.checkNotNull(module.provideMainMenuPresenter(implementation, repository, useCase), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public MainMenuPresenter get() {
    return provideMenuPresenter(module, implementationProvider.get(), repositoryProvider.get(), useCaseProvider.get());
  }
}
