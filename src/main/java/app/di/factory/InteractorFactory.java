/*
 * Produces a CommentsSupportService by passing a LogProvider and a SupportCommentProvider to
 * provideSendCommentsInteractor on an InteractorModule. The constructor only stores the providers.
 * get() resolves them and then delegates to the static provideInteractor, which also serves
 * callers that already hold both dependencies.
 */
package app.di.factory;

import support.service.CommentsSupportService;
import support.provider.LogProvider;
import support.provider.SupportCommentProvider;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class InteractorFactory implements Factory<CommentsSupportService> {
  private final InteractorModule module;

  private final Provider<LogProvider> firstProvider;

  private final Provider<SupportCommentProvider> secondProvider;

  public InteractorFactory(InteractorModule module,
      Provider<LogProvider> firstProvider,
      Provider<SupportCommentProvider> secondProvider) {
    this.module = module;
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
  }

  public static InteractorFactory create(InteractorModule module,
      Provider<LogProvider> firstProvider,
      Provider<SupportCommentProvider> secondProvider) {
    return new InteractorFactory(module, firstProvider, secondProvider);
  }

  public static CommentsSupportService provideInteractor(InteractorModule module,
      LogProvider firstDependency, SupportCommentProvider secondDependency) {
    // checkNotNull throws a NullPointerException with this message if the module returns null, so
    // a missing interactor shows up at injection time rather than later.
    return Preconditions.checkNotNull(module.provideSendCommentsInteractor(firstDependency, secondDependency), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public CommentsSupportService get() {
    return provideInteractor(module, firstProvider.get(), secondProvider.get());
  }
}
